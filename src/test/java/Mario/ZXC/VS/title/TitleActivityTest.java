package Mario.ZXC.VS.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.Screens;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher activity shows the title screen, saved as target/screens/title.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleActivityTest {
	@Test
	public void launcherShowsTheTitleLayout() throws Exception {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		ViewGroup content = title.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("Castle"));
		assertEquals(TxtService.class.getName(), shadowOf(title).getNextStartedService().getComponent().getClassName());
		Screens.save(Screens.draw(title.getWindow().getDecorView()), "title");
	}
}
