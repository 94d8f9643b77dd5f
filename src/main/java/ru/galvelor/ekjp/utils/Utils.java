package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Formatter;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.BasePresenter;

public class Utils {

    /**
     * Email validation
     *
     * @param mail проверяемый email
     * @return true - проверка пройдена
     */
    public static boolean isValidEmail(String mail) {
        return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }


    /**
     * Проверка телефона (+7 и 10 цифр)
     *
     * @param mobile проверяемый телефон
     * @return true - проверка пройдена
     */
    public static boolean isValidPhone(String mobile) {
        // The general phone pattern runs first. Then separators are stripped and exactly "+7" plus
        // 10 digits is required: "+7 (912) 345-67-89" passes, "8 912 345 67 89" does not.
        if (!Patterns.PHONE.matcher(mobile).matches()) {
            return false;
        }

        String strippedNumber = PhoneNumberUtils.stripSeparators(mobile);
        String regexp = "\\+7\\d{10}";
        return strippedNumber.matches(regexp);
    }

    /**
     * Расстояние в "кратком" виде ("1.1 км", "123 м", ...)
     *
     * @param c Контекст для локализации
     * @param m Дистанция в метрах
     * @return Строка с расстоянием в метрах или километрах
     */
    public static String meterToString(final Context c, final float m) {
        if (m < 1000) {
            // Rounding to whole meters can print "1000" for 999.6 m.
            return String.format(Locale.getDefault(), "%.0f %s", m, c.getString(R.string.meter_short));
        }
        // The decimal separator follows the default locale, so 1540 gives "1.5" or "1,5" km.
        return String.format(Locale.getDefault(), "%.1f %s", m / 1000f, c.getString(R.string.kilometer_short));
    }

    /**
     * Преобразуем адрес, полученный от сервера в читабельный текст
     *
     * @param address Адрес, с сервера
     * @return Читабельный адрес
     */
    public static String addressToString(AddressAppeal address) {
        // Null gives "". With a locality, the result is the locality and dependent locality, then
        // the name. When name and locality overlap, the whole address line or text is used
        // instead. Without a name, street and premise number are added. Without a locality, only
        // the address line is used.
        String addressLine = "";
        if (address != null) {
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(address.getLocalityName())) {
                sb.append(address.getLocalityName());
                if (!TextUtils.isEmpty(address.getDependentLocality())) {
                    sb.append(", ");
                    sb.append(address.getDependentLocality());
                }
                if (!TextUtils.isEmpty(address.getName())) {
                    // если название пересекается с населённым пунктом, берём полную строку адреса
                    if (!TextUtils.isEmpty(address.getLocalityName()) && !TextUtils.isEmpty(address.getName()) &&
                            (!address.getLocalityName().contains(address.getName())
                                    && !address.getName().contains(address.getLocalityName()))) {

                        sb.append(", ");
                        sb.append(address.getName());
                    } else {
                        if (!TextUtils.isEmpty(address.getAddressLine())) {
                            sb.delete(0, sb.length()).append(address.getAddressLine());
                        } else if (!TextUtils.isEmpty(address.getText())) {
                            sb.delete(0, sb.length()).append(address.getText());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(address.getThoroughfareName())) {
                        sb.append(", ");
                        sb.append(address.getThoroughfareName());
                    }

                    if (!TextUtils.isEmpty(address.getPremiseNumber())) {
                        sb.append(", ");
                        sb.append(address.getPremiseNumber());
                    }
                }

            } else {
                addressLine = (address.getAddressLine() != null) ? address.getAddressLine() : addressLine;
                sb.append(addressLine);
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Преобразовании текста в Spanned для корректного отображения
     *
     * @param source Исходный текст в формате HTML
     * @return Текст для отображения
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (source == null) {
            return new SpannedString("");
        }
        // "\r\n" is replaced first so a two-character line end becomes one break, not a break plus
        // a stray "\r". Null input yields an empty Spanned.
        source = source.replaceAll("\r\n", "<br/>");
        source = source.replaceAll("\n", "<br/>");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source);
    }

    /**
     * Преобразование HTML в Spanned с загрузкой картинок через
     * {@link GlideImageGetter}; ссылки из текста удаляются.
     *
     * @param source          Исходный текст, который будет парситься
     * @param context         Контекст для парсинга
     * @param targetResource  Целевое поле, в которое будет вставляться картинка из текста
     * @param requestInstance Сам экземпляр презентора
     * @return Текст для отображения
     */
    public static Spanned fromHtmlWithImages(String source, Context context, TextView targetResource, BasePresenter requestInstance) {
        if (source == null) {
            return new SpannedString("");
        }

        source = source.replaceAll("\r\n", "<br/>");
        source = source.replaceAll("\n", "<br/>");
        // Link tags are dropped, but their inner text stays.
        source = source.replaceAll("</?a[^>]*>", ""); // убираем ссылки
        // Gives each img tag an explicit closing tag for the HTML parser.
        source = source.replaceAll("(<img[^>]+>)", "$1</img>"); // закрываем теги img

        // Below Android N no image getter is passed, so images are not loaded.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(source, new GlideImageGetter(context, requestInstance, targetResource), null) :
                Html.fromHtml(source);
    }


    /**
     * Получение содержимого User-Agent для WebView:
     * первый токен, начинающийся с "mozilla" (или "Mozilla/5.0"),
     * версия Android и модель устройства.
     *
     * @param t Системный заголовок
     * @return Строка пользовательского агента
     */
    public static String getUserAgentForWebView(String t) {
        // Used when no token starts with "mozilla". The result looks like "Mozilla/5.0 (Linux;
        // Android <release>; <model>)".
        String mybrowsername = "Mozilla/5.0";
        String[] tokens = t.split(" ");
        for (String token : tokens) {
            if (token.toLowerCase().startsWith("mozilla")) {
                mybrowsername = token;
                break;
            }
        }

        return String.format("%s (Linux; Android %s; %s)",
                mybrowsername,
                Build.VERSION.RELEASE,
                Build.MODEL
        );
    }

    /**
     * Байты в мегабайты
     *
     * @param b Байты
     * @return Мегабайты
     */
    public static double byteToMegabyte(long b) {
        // Rounds up to two decimals: 1,500,000 bytes is 1.4305 MB and gives 1.44.
        return Math.ceil(b * 100d / 1024d / 1024d) / 100;
    }

    /**
     * Получение данных для идентификации устройства.
     *
     * @return Уникальный идентификатор устройства
     */
    public static String getDeviceId(Context c) {
        // Computed once and cached under "DEVICE_ID"; later calls return the stored value.
        String androidID = Settings.getInstance().getString("DEVICE_ID");
        if (TextUtils.isEmpty(androidID)) {
            // "35" followed by 13 digits, each the length of a Build field mod 10.
            String device_id = "35"
                    + Build.BOARD.length() % 10
                    + Build.BRAND.length() % 10
                    + Build.SERIAL.length() % 10
                    + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10
                    + Build.HOST.length() % 10
                    + Build.ID.length() % 10
                    + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10
                    + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            String serial;
            // If reading ANDROID_ID throws, Build.SERIAL is used instead.
            try {
                serial = android.provider.Settings.Secure.getString(c.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                serial = Build.SERIAL;
            }
            // The digit string's hashCode becomes the most significant half and the serial's
            // hashCode the least significant half, each sign-extended from int.
            androidID = new UUID(device_id.hashCode(), serial.hashCode()).toString().replaceAll("[^a-z0-9]", "");
            Settings.getInstance().putString("DEVICE_ID", androidID);
        }
        return androidID;
    }

    /**
     * Хэширование значения (HMAC-SHA256).
     */
    public static String hashHmac(String strKey) {
        // Returns 64 lowercase hex characters for the HMAC-SHA256 of strKey's default-charset
        // bytes, or "" when the algorithm or key is rejected.
        try {
            Key secret = new SecretKeySpec("HMAC_SECRET_KEY_PLACEHOLDER".getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance(secret.getAlgorithm());
            mac.init(secret);
            mac.update(strKey.getBytes());
            byte[] digest = mac.doFinal();
            return toHexString(digest);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Конвертация массива байтов в шестнадцатеричную строку.
     *
     * @param bytes Массив байтов, требующий преобразования
     * @return Строка полученного массива
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            // Negative bytes still print as two digits, e.g. -1 gives "ff". An empty array yields
            // "".
            formatter.format("%02x", b);
        }
        return sb.toString();
    }

    /**
     * Возвращает строку с округлённым значением и заданным количеством знаков после точки.
     */
    public static String roundingDoubleWithTrailingZeros(double value, int positionCount) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 rounds to 2.67. toString
        // keeps the scale, so 1.5 with 2 positions gives "1.50".
        BigDecimal bd = new BigDecimal(value).setScale(positionCount, BigDecimal.ROUND_HALF_EVEN);
        return bd.toString();
    }


    /**
     * Always prints positionCount decimals, so 1.5 with 2 gives "1.50". A locale comma is turned
     * into a dot.
     */
    public static String roundingDoubleWithoutTrailingZeros(double value, int positionCount) {
        BigDecimal bd = new BigDecimal(value).setScale(positionCount, BigDecimal.ROUND_HALF_EVEN);
        String format = String.format("%%.%sf", positionCount);
        //String.format(Locale.getDefault(), "%.3f", 123.4567) = 123.457
        String str = String.format(Locale.getDefault(), format, bd.doubleValue());
        return str.replace(",", ".");
    }

    /**
     * Округление числа с плавающей точкой
     *
     * @param value         значение
     * @param positionCount количество знаков после запятой
     * @return округленное значение
     */
    public static double roundingDouble(double value, int positionCount) {
        BigDecimal bigDecimal = new BigDecimal(value).setScale(positionCount, BigDecimal.ROUND_HALF_EVEN);
        // The rounded value is converted back to double, so it may not be exactly representable.
        return bigDecimal.doubleValue();
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, and starting this intent from a non-Activity context needs
     * that flag.
     */
    public static Intent getStoreHomePage(final Context context) {
        String url = String.format("market://details?id=%s", context.getPackageName());
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Конвертация из Megabyte в byte
     *
     * @return Мегабайты в байтах
     */
    public static long megabyteToByte(double b) {
        // The cast drops any fractional byte; 1.5 gives 1,572,864.
        return (long) (b * 1024 * 1024);
    }
}
