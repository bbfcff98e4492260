package slider;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

/**
 * One commodity photo of the image slider.
 */
public final class ImageSlider extends DefaultSliderView {

    public ImageSlider(Context context) {
        super(context);
    }

    /**
     * The photo fills the slide, cropped to its shape.
     */
    public final void prepare() {
        setScaleType(ScaleType.CenterCrop);
    }
}
