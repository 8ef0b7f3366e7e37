package dotcom.max.katy.AdManager.NativeTemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import dotcom.max.katy.R;

/**
 * Shows an AdMob native ad in the layout named by the native_type attribute (the small template
 * when it is not set).
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        // Falls back to the small template when native_type is absent. The chosen layout must hold
        // the primary, body, cta and icon ids.
        int templateType = attributes.getResourceId(R.styleable.TemplateView_native_type, R.layout.gnt_small_template_view);
        // The value is already read, so the attributes are recycled before inflating.
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateType, this);
    }

    /**
     * The default style keeps the template layout's own look, so there is nothing to apply.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Only the call-to-action button is recoloured. The style argument is not read.
     */
    public void setStyles(NativeTemplateStyle styles, int ctaTextColor, int ctaBackgroundColor) {
        Button cta = findViewById(R.id.cta);
        cta.setTextColor(ctaTextColor);
        cta.setBackgroundColor(ctaBackgroundColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(nativeAd.getBody());
        ((Button) findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
        ImageView icon = findViewById(R.id.icon);
        // Ads without an icon leave the headline and body the full width.
        NativeAd.Image image = nativeAd.getIcon();
        // The icon is shown or hidden on every call, so a reused view never keeps an earlier ad's
        // icon.
        if (image != null) {
            icon.setImageDrawable(image.getDrawable());
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
    }
}
