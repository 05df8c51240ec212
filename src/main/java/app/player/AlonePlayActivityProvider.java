/*
 * Supplies one of four values from AlonePlayActivity through Kotlin's Function0.invoke(), chosen
 * by index: the "json" intent extra, the "index" extra, the "isshow" flag, or a new
 * PlayBreadRecver bound to the activity.
 */
package app.player;

import com.example.syvanix.function.video.AlonePlayActivity;

import kotlin.jvm.functions.Function0;

public final class AlonePlayActivityProvider implements Function0<Object> {
	public final int index;
	public final AlonePlayActivity activity;

	public AlonePlayActivityProvider(AlonePlayActivity activity, int i) {
		this.index = i;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				AlonePlayActivity.Companion companion = AlonePlayActivity.Companion;
				String stringExtra = this.activity.getIntent().getStringExtra("json");
				// A missing "json" extra yields an empty string, so this branch never returns
				// null.
				return stringExtra == null ? "" : stringExtra;
			case 1:
				AlonePlayActivity.Companion companion2 = AlonePlayActivity.Companion;
				return Integer.valueOf(this.activity.getIntent().getIntExtra("index", 1));
			case 2:
				AlonePlayActivity.Companion companion3 = AlonePlayActivity.Companion;
				return Boolean.valueOf(this.activity.getIntent().getBooleanExtra("isshow", false));
			default:
				AlonePlayActivity.Companion companion4 = AlonePlayActivity.Companion;
				// Any index other than 0, 1 or 2 lands here, and the inner-class instance keeps a
				// reference to this activity.
				return this.activity.new PlayBreadRecver();
		}
	}
}
