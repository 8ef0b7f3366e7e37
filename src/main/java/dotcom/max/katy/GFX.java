/*
 * Groups static app settings: a privacy policy address, contact email, store name, a hex string, a
 * OneSignal app ID and a flag. The first four are not final, so they can be reassigned.
 */
package dotcom.max.katy;

public class GFX {
    public static String PRIVACY_POLICY ="https://developer.example/privacy-policy-celebrities-fake-call.html";
    public static String CONTACT_EMAIL = "contact@developer.example";
    public static String DEVELOPER_STORE_NAME = "SampleDeveloper";
    public static String ONLINE_LINK = "AEC4E9A6588C676F1BB32EF2F9F08E07A37B9AEE86787ED0A5A150E9221F219F24894E0B2B7811F6F9603E53836426D02B33F0D1D4A6FCD87687BA82F35DF01B";
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public static final boolean FORCE_OPEN_AD = true;
}
