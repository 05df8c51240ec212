package app.player;

import androidx.lifecycle.HIHIHIIIHHHHH_2;

import app.factory.AppUtils;

import com.example.syvanix.bean.SaveAdDao;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveDatabase;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.function.MyApplication;

/**
 * Holds the record and ad DAOs.
 */
public final class SaveViewModel extends HIHIHIIIHHHHH_2 {

    public final SaveDao recordDao;
    public final SaveAdDao adDao;

    public SaveViewModel() {
        MyApplication.Companion.getClass();
        // Both DAOs come from the single database instance obtained here from AppUtils.getApp().
        SaveDatabase database = SaveDatabase.getDataBase(AppUtils.getApp());
        this.recordDao = database.getRecordDao();
        this.adDao = database.getAdDao();
    }

    public final void addRecord(SaveShortPlay play) {
        this.recordDao.addData(play);
    }
}
