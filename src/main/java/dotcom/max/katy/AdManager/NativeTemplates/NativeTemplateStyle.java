package dotcom.max.katy.AdManager.NativeTemplates;

/**
 * Style for a TemplateView. The app only builds the default style, which keeps the look the
 * template layout gives, so it holds no values.
 */
public class NativeTemplateStyle {

    public static class Builder {

        /**
         * Every built style is the same empty object.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
