/*
 * Robolectric tests for the list adapters and two small widgets. Each adapter is bound inside a
 * real, laid-out RecyclerView, a row is clicked, and the test checks what the click started or
 * reported. Network state is set through the ConnectivityManager shadow so the main category
 * adapter's online and offline branches can both run. The category click writes the static
 * Const.Bgcatlist_id, so reset() zeroes it after each test to keep tests independent.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.TalroRix.men.shirt.photoeditor.adapter.oflinMaincatAdapter;
import com.TalroRix.men.shirt.photoeditor.adapter.oflinNamesBgcatAdapter;
import com.TalroRix.men.shirt.photoeditor.adapter.oflinNamesStickcatAdapter;
import com.skydoves.colorpickerpreference.ColorEnvelope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity host;

    @Before
    public void setUp() {
        // setup() takes the plain Activity through create, start and resume. That lets it serve as
        // the adapters' context and as the starter of activities the shadow can record.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void reset() {
        Const.Bgcatlist_id = 0;
    }

    /** Lays the adapter out in a RecyclerView, as the screens do, and returns the item view at position. */
    private View item(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed 480x1600 makes the RecyclerView create and bind its
        // view holders. Without layout, findViewHolderForAdapterPosition finds no holder and the
        // call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The position must fall within the rows that fit in 1600 pixels, or the lookup returns
        // null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void network(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo as the active network. Offline sets no
        // active network at all, which is how the adapter is expected to see no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void mainCategoryOpensMainActivityOnlineAndAlertsOffline() {
        oflinMaincatAdapter adapter = new oflinMaincatAdapter(host,
                new ArrayList<>(Arrays.asList("Love", "Nature")), new int[]{R.drawable.fr1, R.drawable.fr2});
        // Row 1 is used so the stored category id, 1, can be told apart from the 0 that reset()
        // restores.
        View row = item(adapter, 1);

        network(true);
        row.findViewById(R.id.image).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Const.Bgcatlist_id);
        assertNull(ShadowDialog.getLatestDialog());

        network(false);
        // The offline case clicks the name text rather than the image, so both parts of the row
        // are expected to react to a click.
        row.findViewById(R.id.moviename).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Only the start of the alert message is checked, so the rest of the text may change.
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("Check Your Internet Connection"));
    }

    @Test
    public void nameAdaptersReportClickedResId() {
        int[] ids = {R.drawable.st_a1, R.drawable.st_a2};
        int[] got = new int[2];
        oflinNamesBgcatAdapter bg = new oflinNamesBgcatAdapter(ids, new String[]{"a", "b"});
        // Each listener stores the drawable id reported for the clicked row. Row 1 must report the
        // second id, st_a2, for both adapters.
        bg.setOnItemClickListener((v, resId, text) -> got[0] = resId);
        item(bg, 1).performClick();
        oflinNamesStickcatAdapter st = new oflinNamesStickcatAdapter(ids, new ArrayList<>(Arrays.asList("a", "b")));
        st.setOnItemClickListener((v, resId, text) -> got[1] = resId);
        item(st, 1).performClick();
        assertArrayEquals(new int[]{R.drawable.st_a2, R.drawable.st_a2}, got);
    }

    @Test
    public void stickerCategoryBindsStickerAndReportsClick() throws Exception {
        List<Object> stickers = new ArrayList<>(Arrays.asList(new newstickrcat(7, R.drawable.st_c1), new newstickrcat(9, R.drawable.st_c2)));
        CatSticker_ofline adapter = new CatSticker_ofline(host, stickers);
        int[] got = {-1};
        // The listener's second argument is expected to be the sticker's first constructor value.
        // Row 1 must therefore report 9, not its position 1.
        adapter.setOnItemClickListener((v, url, position) -> got[0] = url);
        View cell = item(adapter, 1);
        // Polls up to 100 times, sleeping 20 ms and advancing the main looper 300 ms each round,
        // until the image load sets the cell's tag. The tag then holds the bound drawable id,
        // st_c2.
        for (int i = 0; i < 100 && cell.getTag() == null; i++) { // Picasso loads off the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(R.drawable.st_c2, cell.getTag());
        cell.performClick();
        assertEquals(9, got[0]);
    }

    @Test
    public void customFlagShowsEnvelopeColour() {
        CustomFlag flag = new CustomFlag(host, R.layout.layout_flag);
        // onRefresh is expected to paint the flag's colour layout with the envelope's colour as a
        // ColorDrawable.
        flag.onRefresh(new ColorEnvelope(Color.RED));
        assertEquals(Color.RED, ((ColorDrawable) flag.findViewById(R.id.flag_color_layout).getBackground()).getColor());
    }

    @Test
    public void erasehelpBackFinishes() {
        Erasehelp help = Robolectric.buildActivity(Erasehelp.class).setup().get();
        // The back view alone must finish the help screen.
        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
    }
}
