/*
 * Chooses the app's display locale from an integer language type stored in preferences, and pushes
 * it into Android configurations and the process defaults. getSelectedLocale is the one mapping
 * point. updateContextLocale builds a new localized Context from it, while applyConfiguration and
 * applyLanguageToApp rewrite the existing Resources in place. Type 1 follows the system through
 * the static currentLocale that refreshSystemLocale captures. setLanguageType stores a new type
 * and applies it again. Several paths call LocaleList.setDefault or Locale.setDefault, so the
 * captured system locale matches the device only if refreshSystemLocale runs before them.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.hb.common.language.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Logger;
import tools.PreferenceUtils;

public class LanguageManager {

    public static final String LANGUAGE_KEY = "language";
    /**
     * Set only by refreshSystemLocale, in the form "language_COUNTRY"; stays "" until then.
     */
    public String languageCode = "";
    /**
     * Process-wide system locale used for type 1; it is Locale.ENGLISH until refreshSystemLocale
     * replaces it.
     */
    public static Locale currentLocale = Locale.ENGLISH;

    /**
     * Holder-class idiom: INSTANCE is created when Holder first loads, on the first getInstance
     * call, and class loading makes that creation thread-safe.
     */
    public static class Holder {
        public final static LanguageManager INSTANCE = new LanguageManager();

        public static LanguageManager getInstance() {
            return INSTANCE;
        }
    }


    public static LanguageManager getInstance() {
        return Holder.getInstance();
    }

    public static Context wrapContext(Context context) {
        return updateContextLocale(context);
    }

    /**
     * Returns a new Context whose resources use the selected locale. It also replaces the process
     * default LocaleList, so later LocaleList.getDefault calls see the app's choice instead of the
     * system's.
     */
    public static Context updateContextLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale toLocale = LanguageManager.getInstance().getSelectedLocale(context);
        // The list holds one entry, so resource lookup has no other preferred locale to fall back
        // on before the default resources.
        LocaleList localeList = new LocaleList(toLocale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        configuration.setLocale(toLocale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Joins language and country with an underscore. For example, Locale.SIMPLIFIED_CHINESE gives
     * "zh_CN", Locale.ENGLISH, which has no country, gives "en_", and null gives "".
     */
    public String localeToString(Locale o) {
        if (o != null) {
            return o.getLanguage() + "_" + o.getCountry();
        }
        return "";
    }

    /**
     * Builds the picker entries with languageType set to the index plus one. The three names get
     * types 1, 2 and 3, which match the follow-system, English and Simplified Chinese cases of
     * getSelectedLocale.
     */
    public List<LanguageBean> getLanguageList(){
        List<LanguageBean> languageBeans = new ArrayList<>();
        String[] strings = new String[]{"Follow the system", "English", "简体中文"};
        for (int i = 0; i < strings.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.languageType = i + 1;
            bean.languageName = strings[i];
            languageBeans.add(bean);
            Logger.log("language", "----->" + bean.languageType + "---" + bean.languageName);
        }
        return languageBeans;
    }


    /**
     * Maps the stored type to a locale. A missing preference reads as 1 (follow system), and any
     * type outside 1 to 15 keeps the initial Locale.ENGLISH. The context argument is unused.
     */
    public Locale getSelectedLocale(Context context) {
        int languageType = PreferenceUtils.getInt(LANGUAGE_KEY, 1);
        Locale locale = java.util.Locale.ENGLISH;
        switch (languageType){
            // English
            case 2:
                locale = java.util.Locale.ENGLISH;
                break;
            // Simplified chinese
            case 3:
                locale = java.util.Locale.SIMPLIFIED_CHINESE;
                break;
            // Traditional chinese
            case 4:
                locale = java.util.Locale.TRADITIONAL_CHINESE;
                break;
            // Thai
            case 5:
                locale = new Locale("th", "TH");
                break;
            // Vietnamese
            case 6:
                locale = new Locale("vi","VN");
                break;
            // Japanese
            case 7:
                locale = Locale.JAPAN;
                break;
            // Korean
            case 8:
                locale = Locale.KOREA;
                break;
            // German
            case 9:
                locale = Locale.GERMANY;
                break;
            // Spanish
            case 10:
                locale = new Locale("es","ES");
                break;
            // French
            case 11:
                locale = Locale.FRANCE;
                break;
            // Indonesian
            case 12:
                locale = new Locale("in","ID");
                break;
            // Portuguese
            case 13:
                locale = new Locale("pt","PT");
                break;
            // Russian
            case 14:
                locale = new Locale("ru","RU");
                break;
            // Hindi
            case 15:
                locale = new Locale("hi","IN");
                break;
            // Follow the system
            case 1:
                // Returns whatever refreshSystemLocale last captured, or Locale.ENGLISH if it
                // never ran.
                locale = currentLocale;
                break;
        }
        return locale;
    }

    /**
     * Every branch returns the value it just tested, and so does the fallthrough. The result
     * therefore always equals the stored preference, or 1 when nothing is stored.
     */
    public int getLanguageType(){
        int languageType = PreferenceUtils.getInt(LANGUAGE_KEY, 1);
        if (languageType == 3) {
            return 3;
        }
        if (languageType == 4) {
            return 4;
        }
        if (languageType == 1) {
            return 1;
        }
        if (languageType == 2) {
            return 2;
        }
        if (languageType == 5) {
            return 5;
        }
        if (languageType == 6) {
            return 6;
        }
        if (languageType == 7) {
            return 7;
        }
        if (languageType == 8) {
            return 8;
        }
        if (languageType == 9) {
            return 9;
        }
        if (languageType == 10) {
            return 10;
        }
        if (languageType == 11) {
            return 11;
        }
        if (languageType == 12) {
            return 12;
        }
        if (languageType == 13) {
            return 13;
        }
        if (languageType == 14) {
            return 14;
        }
        if (languageType == 15) {
            return 15;
        }
        return languageType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getSystemLanguageCode(Context context) {
        // Reads the current process default list. After updateContextLocale or applyConfiguration,
        // this holds the app's chosen locale, not the device setting. The context argument is
        // unused.
        LocaleList locales = LocaleList.getDefault();
        return localeToString(locales.get(0));
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void refreshSystemLocale(Context context) {
        // The local variable shadows the static field, which is why the assignment below is
        // qualified; both languageCode and currentLocale take this first default entry.
        Locale currentLocale = LocaleList.getDefault().get(0);
        languageCode = localeToString(currentLocale);
        LanguageManager.currentLocale = currentLocale;
    }


    /**
     * Sets both the default LocaleList and Locale.setDefault to the selected locale. It then
     * changes the existing Resources in place through updateConfiguration.
     */
    public void applyConfiguration(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        Locale selectedLocale = getSelectedLocale(context);
        conf.locale = selectedLocale;
        LocaleList locales = new LocaleList(selectedLocale);
        LocaleList.setDefault(locales);
        conf.setLocales(locales);
        context.createConfigurationContext(conf);
        Locale.setDefault(selectedLocale);
        res.updateConfiguration(conf, dm);
    }


    public void applyLanguageToApp(Context activity) {
        // A null context does nothing. Otherwise it sets Locale.setDefault and updates the
        // application context's Resources in place, without touching the default LocaleList.
        if (activity == null) return;

        Locale appLocale = getSelectedLocale(activity.getApplicationContext());

        Locale.setDefault(appLocale);
        Configuration configuration = activity.getApplicationContext().getResources().getConfiguration();
        configuration.setLocale(appLocale);
        activity.createConfigurationContext(configuration);
        Resources resources = activity.getApplicationContext().getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


    }

    public void setLanguageType(Context context, int languageType) {
        // The preference is written first because applyLanguageToApp reads it back through
        // getSelectedLocale.
        PreferenceUtils.putInt(LANGUAGE_KEY, languageType);
        applyLanguageToApp(context);
    }
}
