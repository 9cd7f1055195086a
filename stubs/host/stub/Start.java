// Stand-in for the Android device: starts the app under Robolectric against the stand-in backend,
// as a user would from the launcher, and prints what the home screen shows.
// Run it with: mvn -q test -Dtest=Start
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovik.merebeint.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    static final int[] TITLES = {R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four,
            R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight};
    static final int[] ROWS = {R.id.rv_one, R.id.rv_two, R.id.rv_three, R.id.rv_four,
            R.id.rv_five, R.id.rv_six, R.id.rv_seven, R.id.rv_eight};

    /** Runs the main looper until the condition holds (background tasks finish on their own threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity and returns the activity that the splash hands over to. */
    public static Activity launch() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName())
                .asSubclass(Activity.class), main).setup().get();
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /** The titles that a row's adapter shows. */
    public static String rowItems(RecyclerView row) {
        StringBuilder items = new StringBuilder();
        RecyclerView.Adapter adapter = row.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(row, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            items.append(i == 0 ? "" : ", ").append(((TextView) holder.itemView.findViewById(R.id.txt_title)).getText());
        }
        return items.toString();
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_eight)).getAdapter() != null);
        System.out.println("Home screen of " + home.getClass().getSimpleName() + ":");
        for (int i = 0; i < ROWS.length; i++) {
            System.out.println(((TextView) home.findViewById(TITLES[i])).getText() + ": "
                    + rowItems((RecyclerView) home.findViewById(ROWS[i])));
        }
    }
}
