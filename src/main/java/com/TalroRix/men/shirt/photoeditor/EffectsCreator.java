/*
 * Maps an integer filter id to a newly built GPUImage filter. Ids 0 to 7 and 26 use stock GPUImage
 * filters, several with fixed strength values. Ids 8 to 24 build the app's preset filters from the
 * stored context, and id 25 builds MyFilter1. Any other id, including negative ones, falls through
 * to a monochrome filter. Each call returns a new instance, so callers can apply or discard
 * filters without affecting other callers.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;

import com.TalroRix.men.shirt.photoeditor.filters.App1977Filter;
import com.TalroRix.men.shirt.photoeditor.filters.AppAmaroFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppBrannanFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppEarlybirdFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppHefeFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppHudsonFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppInkwellFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppLomofiFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppLordKelvinFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppNashvilleFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppRiseFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppSierraFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppSutroFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppToasterFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppValenciaFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppWaldenFilter;
import com.TalroRix.men.shirt.photoeditor.filters.AppXproIIFilter;
import com.TalroRix.men.shirt.photoeditor.filters.MyFilter1;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

public class EffectsCreator {
    /**
     * Count of the ids handled by the switch, 0 through 26; a loop from 0 to NUMBER_OF_FILTERS - 1
     * never reaches the monochrome fallback, which only ids outside that range get.
     */
    public final int NUMBER_OF_FILTERS = 27;

    /**
     * Passed to the preset filters built for ids 8 to 24; the stock GPUImage cases do not use it.
     */
    Context context;

    public EffectsCreator(Context context) {
        this.context = context;
    }

    /**
     * Every case returns at once, so the switch needs no break statements and only unmatched ids
     * reach the code after it.
     */
    public GPUImageFilter getFilterByID(int id) {
        switch (id) {

            case 0:
                GPUImageSketchFilter image0 = new GPUImageSketchFilter();
                return image0;

            case 1:
                GPUImageColorInvertFilter image1 = new GPUImageColorInvertFilter();
                return image1;
            case 2:
                // Negative brightness darkens the image, since GPUImage brightness is an offset
                // where 0 leaves it unchanged.
                GPUImageBrightnessFilter image2 = new GPUImageBrightnessFilter(-0.3f);
                return image2;

            case 3:
                // Emboss strength is fixed at 0.3 for this id.
                GPUImageEmbossFilter image3 = new GPUImageEmbossFilter(.3f);
                return image3;

            case 4:
                GPUImageDilationFilter image4 = new GPUImageDilationFilter(30);
                return image4;

            case 5:
                GPUImageCGAColorspaceFilter image5 = new GPUImageCGAColorspaceFilter();
                return image5;

            case 6:
                // A positive exposure value brightens the image, and 0 would leave it unchanged.
                GPUImageExposureFilter image6 = new GPUImageExposureFilter(.3f);
                return image6;

            case 7:
                GPUImageNonMaximumSuppressionFilter image7 = new GPUImageNonMaximumSuppressionFilter();
                return image7;


            case 8:
                // Every preset filter receives the same context, the one stored at construction.
                App1977Filter app8 = new App1977Filter(context);
                return app8;

            case 9:
                AppAmaroFilter app9 = new AppAmaroFilter(context);
                return app9;

            case 10:
                AppBrannanFilter app10 = new AppBrannanFilter(context);
                return app10;

            case 11:
                AppEarlybirdFilter app11 = new AppEarlybirdFilter(context);
                return app11;

            case 12:
                AppHefeFilter app12 = new AppHefeFilter(context);
                return app12;

            case 13:
                AppHudsonFilter app13 = new AppHudsonFilter(context);
                return app13;

            case 14:
                AppInkwellFilter app14 = new AppInkwellFilter(context);
                return app14;

            case 15:
                AppLomofiFilter app15 = new AppLomofiFilter(context);
                return app15;

            case 16:
                AppLordKelvinFilter app16 = new AppLordKelvinFilter(context);
                return app16;

            case 17:
                AppNashvilleFilter app17 = new AppNashvilleFilter(context);
                return app17;

            case 18:
                AppRiseFilter app18 = new AppRiseFilter(context);
                return app18;

            case 19:
                AppSierraFilter app19 = new AppSierraFilter(context);
                return app19;

            case 20:
                AppSutroFilter app20 = new AppSutroFilter(context);
                return app20;

            case 21:
                AppToasterFilter app21 = new AppToasterFilter(context);
                return app21;

            case 22:
                AppValenciaFilter app22 = new AppValenciaFilter(context);
                return app22;

            case 23:
                AppWaldenFilter app23 = new AppWaldenFilter(context);
                return app23;

            case 24:
                AppXproIIFilter app24 = new AppXproIIFilter(context);
                return app24;

            case 25:
                MyFilter1 image25 = new MyFilter1();
                return image25;

            case 26:
                GPUImageSepiaFilter image26 = new GPUImageSepiaFilter();
                return image26;

        }


        // Fallback for ids outside 0 to 26; for example getFilterByID(27) and getFilterByID(-1)
        // both return a monochrome filter.
        GPUImageMonochromeFilter image27 = new GPUImageMonochromeFilter();
        return image27;
    }


}
