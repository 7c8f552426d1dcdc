/*
 * Checks that EffectsCreator gives a distinct, non-monochrome filter for each id from 0 up to
 * NUMBER_OF_FILTERS, and a monochrome filter for ids outside that range. Colour matrix filters can
 * share a class, so their private mColorMatrix arrays are also read by reflection and compared as
 * strings.
 */
package com.TalroRix.men.shirt.photoeditor;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsCreatorTest {

    @Test
    public void everyIdGivesItsOwnFilterAnyOtherIdMonochrome() throws Exception {
        EffectsCreator effects = new EffectsCreator(RuntimeEnvironment.getApplication());
        // mColorMatrix is private to GPUImageColorMatrixFilter, so it is made accessible before
        // being read from each filter.
        Field matrix = GPUImageColorMatrixFilter.class.getDeclaredField("mColorMatrix");
        matrix.setAccessible(true);
        Set<Class<?>> classes = new HashSet<>();
        Set<String> matrices = new HashSet<>();
        int matrixFilters = 0;
        for (int id = 0; id < effects.NUMBER_OF_FILTERS; id++) {
            GPUImageFilter f = effects.getFilterByID(id);
            assertFalse("id " + id, f instanceof GPUImageMonochromeFilter);
            classes.add(f.getClass());
            if (f instanceof GPUImageColorMatrixFilter) {
                matrixFilters++;
                matrices.add(Arrays.toString((float[]) matrix.get(f)));
            }
        }
        // 27 distinct classes means no two ids return the same filter class. Together with id 27
        // being monochrome, this pins NUMBER_OF_FILTERS at 27.
        assertEquals(27, classes.size());
        // The number of distinct matrix strings must equal the number of matrix filters, so no two
        // of them carry the same matrix.
        assertEquals(matrixFilters, matrices.size());
        // Ids 27 and -1 probe both sides of the valid range and must fall back to the monochrome
        // filter.
        assertEquals(GPUImageMonochromeFilter.class, effects.getFilterByID(27).getClass());
        assertEquals(GPUImageMonochromeFilter.class, effects.getFilterByID(-1).getClass());
    }
}
