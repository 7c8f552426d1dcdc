/*
 * Writes small JPEGs into the photo folder and a favorites folder on the shadowed external storage
 * with fixed modification times, opens MyHome and reads each tab's list through reflection.
 * listsNewestFirst is shared by an online run and one with no active network, and a third test
 * puts plain files where the folders belong. Selecting the favourites tab must swap in a
 * favphotoadapter and set Const.favval to 1, which resetStatics clears.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.TalroRix.men.shirt.photoeditor.adapter.favphotoadapter;
import com.TalroRix.men.shirt.photoeditor.adapter.photoadapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyHome lists the saved photos (tab Photos) and the favourites (tab Favorites), newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeTest {

    @After
    public void resetStatics() {
        Const.favval = 0;
    }

    @Test
    public void tabsListSavedPhotosAndFavoritesNewestFirst() throws Exception {
        listsNewestFirst();
    }

    @Test
    public void offlineTabsListThemTheSameWay() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the lists must come out the same.
        shadowOf(network).setActiveNetworkInfo(null);
        listsNewestFirst();
    }

    @Test
    public void unreadableFoldersListNothing() throws Exception {
        // Mounted state makes Environment report usable external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // files where the folders should be: listing them gives null
        assertTrue(new File(root, AppUtility.photodir).createNewFile());
        assertTrue(new File(root, "favorites").createNewFile());

        // Both tabs, and returning to the first, must show an empty list rather than fail.
        MyHome home = Robolectric.buildActivity(MyHome.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertEquals(0, list.getAdapter().getItemCount());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private void listsNewestFirst() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File photos = new File(root, AppUtility.photodir);
        File favorites = new File(root, "favorites");
        // names out of time order, so neither name nor creation order gives the expected list
        jpeg(photos, "b.jpg", 2000);
        // Offsets 3000, 2000 and 1000 on one shared base put a.jpg newest and c.jpg oldest; for
        // favourites y.jpg (5000) is newer than z.jpg (1000).
        jpeg(photos, "a.jpg", 3000);
        jpeg(photos, "c.jpg", 1000);
        jpeg(favorites, "z.jpg", 1000);
        jpeg(favorites, "y.jpg", 5000);
        List<String> newestPhotosFirst = Arrays.asList("a.jpg", "b.jpg", "c.jpg");

        MyHome home = Robolectric.buildActivity(MyHome.class).setup().get();
        // Lets any posted loading finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // names reads a field declared on photoadapter, so every adapter it reads must be a
        // photoadapter or a subclass, or Field.get throws.
        assertFalse(list.getAdapter() instanceof favphotoadapter);
        assertEquals(newestPhotosFirst, names(list));

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter() instanceof favphotoadapter);
        assertEquals(Arrays.asList("y.jpg", "z.jpg"), names(list));
        // Selecting favourites must set Const.favval to 1.
        assertEquals(1, Const.favval);

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(newestPhotosFirst, names(list));
    }

    private static void jpeg(File dir, String name, long modified) throws Exception {
        // The folder must exist before FileOutputStream can create the file.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 JPEG, so every listed file is a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setLastModified returns false on failure; asserting it keeps the ordering setup from
        // failing silently, and only the offsets decide order.
        assertTrue(file.setLastModified(1_600_000_000_000L + modified));
    }

    /** The file names the list's adapter shows, in its order. */
    private static List<String> names(RecyclerView list) throws Exception {
        // setAccessible lets the test read the field whatever its access.
        Field field = photoadapter.class.getDeclaredField("movies");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object movie : (List<?>) field.get(list.getAdapter())) {
            // Each element is cast to Movie1 and only the file name of its path is kept.
            names.add(new File(((Movie1) movie).getPath()).getName());
        }
        // The reflected list must match the count the adapter reports, so it is the list being
        // shown.
        assertEquals(names.size(), list.getAdapter().getItemCount());
        return names;
    }
}
