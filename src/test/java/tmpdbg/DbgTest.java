package tmpdbg;
import android.app.*;
import android.content.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
	@Test public void t() {
		Application app = RuntimeEnvironment.getApplication();
		SearchManager sm = (SearchManager) app.getSystemService(Context.SEARCH_SERVICE);
		ComponentName c = sm.getGlobalSearchActivity();
		System.out.println("DBG comp=" + c);
		Intent i = new Intent(); i.setComponent(c);
		System.out.println("DBG resolve=" + app.getPackageManager().resolveActivity(i, 0));
	}
}
