package Mario.ZXC.VS.load;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The title screen's Back dialog: DialogStartRE with the layout's exit button kept as exit.
 */
public class DialogStartEX extends DialogStartRE {
	private static DialogStartEX dialogEX;

	/**
	 * Lazily creates one shared dialog. The check is not synchronized, so it should only be called
	 * from the UI thread.
	 */
	public static DialogStartEX getInstance() {
		if (dialogEX == null) {
			dialogEX = new DialogStartEX();
		}
		return dialogEX;
	}

	@Override
	public void show(final Context context, String txt, String appname) {
		super.show(context, txt, appname);
		// Runs after super.show, so this label and listener replace whatever the parent gave the
		// exit button.
		start_tuichu.setText("退出游戏");
		start_tuichu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});
	}
}
