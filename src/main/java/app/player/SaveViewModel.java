/*
 * ViewModel that opens SaveDatabase with the application context and keeps its record and ad DAOs
 * for callers.
 */
package app.player;

import androidx.lifecycle.ViewModel;

import com.example.syvanix.bean.SaveAdDao;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveDatabase;
import com.example.syvanix.bean.SaveShortPlay;
import app.factory.AppUtils;

public final class SaveViewModel extends ViewModel {

    public final SaveDao recordDao;
    public final SaveAdDao adDao;

    public SaveViewModel() {
        SaveDatabase database = SaveDatabase.getDataBase(AppUtils.getApp());
        this.recordDao = database.getRecordDao();
        this.adDao = database.getAdDao();
    }

    /**
     * Passes the play unchanged to the record DAO's addData.
     */
    public final void addRecord(SaveShortPlay play) {
        this.recordDao.addData(play);
    }
}
