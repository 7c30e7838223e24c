/*
 * Static helpers for bit flags in a byte, reflective method and field access, Java serialization
 * through a letter-only text form, MD5 hex digests, bitmap compression and saving, string and
 * version parsing, wind and weekday labels, and per-app network traffic deltas. serializeToString
 * and deserializeFromString depend on bytesToLetterString and letterStringToBytes being exact
 * inverses. saveBitmapToFile chains compressBitmap and closeStream. The only shared state is the
 * preferences file from getGeneralPrefs, where getTrafficData keeps its last reading so that each
 * call reports the change since the previous call.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.tencent.wxop.stat.b_2;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import u.aly.bS;
import u.aly.bo;

public class CommonUtils implements OnStateChangeListener {
    /**
     * Empty here; ViewAboveStateListener extends this class and overrides it, which lets that
     * subclass be passed where an OnStateChangeListener is expected.
     */
    @Override
    public void onStateChanged(int state) {
    }

    /**
     * The mask is 1 shifted left by bit. For example, data 0x05 and bit 3 give mask 0x08, so
     * setting yields 0x0D and clearing leaves 0x05. Bit 7 gives mask (byte) 0x80, which is -128.
     */
    public static byte withBitSetOrCleared(byte data, int bit, boolean isset) {
        byte mask = (byte) (1 << bit);
        return isset ? (byte) (data | mask) : (byte) (((byte) (mask ^ -1)) & data);
    }

    /**
     * BigDecimal is built from the exact double value, then scaled to one decimal place with
     * half-up rounding. For example, 2.25 becomes 2.3.
     */
    public static double roundToOneDecimal(double num, int decimals) {
        return new BigDecimal(num).divide(new BigDecimal(1), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Writes the compressed JPEG bytes into the app's internal files directory under iconName and
     * replaces any existing file. It returns null on any exception, or when the written file is
     * missing or empty.
     */
    public static File saveBitmapToFile(Context context, Bitmap bit, String iconName) {
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator + iconName;
        byte[] pic = compressBitmap(bit, 1920, 614400);
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(pic);
            fos.flush();
            // This check runs after the flush, so a write that produced no bytes is treated as a
            // failure.
            if (!file.exists() || file.length() <= 0) {
                return null;
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeStream(null, fos);
        }
    }

    /**
     * Parameter types come from the runtime classes of args, so a null argument throws
     * NullPointerException before any lookup.
     */
    public static Object invokeMethod(Object object, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> classType = object.getClass();
        Class<?>[] argsType = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            argsType[i] = arg.getClass();
            // Only Integer is mapped to its primitive type. Other wrappers, such as Long or
            // Boolean, stay boxed, so a method with a long parameter is not found when passed a
            // Long.
            if (argsType[i] == Integer.class) {
                argsType[i] = Integer.TYPE;
            }
            i++;
        }
        // getDeclaredMethod searches only the object's own class, not its superclasses.
        // setAccessible then lets private methods be called.
        Method method = classType.getDeclaredMethod(methodName, argsType);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(object, args);
    }

    /**
     * classes must match the declared parameter types exactly. The null receiver passed to invoke
     * requires the method to be static.
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] params, Class<?>[] classes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = Class.forName(className).getDeclaredMethod(methodName, classes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, params);
    }

    /**
     * A null value gives "", and a failure to serialize gives null. deserializeFromString reverses
     * the letter encoding.
     */
    public static String serializeToString(Serializable value) {
        if (value == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            return bytesToLetterString(bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isBlank(String message) {
        // Also treats whitespace-only text and the literal text "null" as blank.
        if (message == null || message.trim().length() == 0 || message.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * Each digest byte becomes two lowercase hex digits, high nibble first, so 0xA7 becomes "a7".
     * Any exception leaves str null, and null is returned.
     */
    public static String md5Hex(byte[] data) {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String str = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(data);
            byte[] digest = messagedigest.digest();
            int count = digest.length;
            char[] hexChars = new char[(count << 1)];
            int i = 0;
            int j = 0;
            while (i < count) {
                // j advances by two per byte: index is the high-digit slot plus one, and j then
                // moves past the low-digit slot.
                int index = j + 1;
                hexChars[j] = digits[(digest[i] >>> 4) & 15];
                j = index + 1;
                hexChars[index] = digits[digest[i] & 15];
                i++;
            }
            str = new String(hexChars);
        } catch (Exception e) {
        }
        return str;
    }

    public static float getDensity(Context context) {
        // 8.0 is returned only if the display metrics are null.
        float density = 8.0f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics != null) {
            density = metrics.density;
        }
        return density;
    }

    /**
     * Maps the numeric text to one of fourteen labels by range, with each upper bound inclusive.
     * Negative values and NaN match no branch and keep the initial label. Text that is not a
     * number throws NumberFormatException.
     */
    public static String getWindLevel(String wind) {
        new DecimalFormat("#.0");
        String level = "微风";
        double windValue = Double.parseDouble(wind);
        if (windValue >= 0.0d && windValue <= 1.0d) {
            level = "无风";
        } else if (windValue > 1.0d && windValue <= 5.0d) {
            level = "软风";
        } else if (windValue > 5.0d && windValue <= 11.0d) {
            level = "轻风";
        } else if (windValue > 11.0d && windValue <= 19.0d) {
            level = "微风";
        } else if (windValue > 19.0d && windValue <= 28.0d) {
            level = "和风";
        } else if (windValue > 28.0d && windValue <= 38.0d) {
            level = "劲风";
        } else if (windValue > 38.0d && windValue <= 49.0d) {
            level = "强风";
        } else if (windValue > 49.0d && windValue <= 61.0d) {
            level = "疾风";
        } else if (windValue > 61.0d && windValue <= 74.0d) {
            level = "大风";
        } else if (windValue > 74.0d && windValue <= 88.0d) {
            level = "烈风";
        } else if (windValue > 88.0d && windValue <= 102.0d) {
            level = "狂风";
        } else if (windValue > 102.0d && windValue <= 117.0d) {
            level = "暴风";
        } else if (windValue > 117.0d && windValue <= 133.0d) {
            level = "台风";
        } else if (windValue > 133.0d) {
            level = "超台风";
        }
        return level;
    }

    /**
     * Tests the bit after the byte is widened to int. For example, data 0x0D with bit 2 gives mask
     * 4, which is set, so the result is true.
     */
    public static boolean isBitSet(byte data, int bit) {
        if (((1 << bit) & data) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Closes only os, when it is non-null, and logs an IOException instead of throwing it.
     */
    public static void closeStream(InputStream is, OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isValidMobile(String mobile) {
        // Accepts exactly 11 digits starting with 13 or 18 followed by any digit, or 15 followed
        // by any digit but 4. For example, "15912345678" matches and "15412345678" does not. A
        // null mobile throws.
        return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$").matcher(mobile).matches();
    }

    // Scales the longer side to 1920 px and lowers JPEG quality until the result fits 614400 bytes;
    // the parameters are not used.
    public static byte[] compressBitmap(Bitmap bit, int width, int sizemax) {
        float scale;
        int w = bit.getWidth();
        int h = bit.getHeight();
        // The longer side is scaled to exactly 1920, so smaller images are enlarged. A
        // 960-pixel-wide image gets scale 2.
        if (w > h) {
            scale = 1920.0f / ((float) w);
        } else {
            scale = 1920.0f / ((float) h);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newbit = Bitmap.createBitmap(bit, 0, 0, w, h, matrix, false);
        int quality = 40;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        newbit.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int size = baos.size();
        // The loop body compresses before lowering quality, so the qualities tried are 40, 40, 30,
        // 20 and 10. When quality reaches 0 the loop stops and returns the last output, even if it
        // is still over 614400 bytes.
        while (quality != 0 && size > 614400) {
            if (quality < 0) {
                quality = 0;
            }
            baos.reset();
            newbit.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            size = baos.size();
        }
        System.out.println("压缩后的图片大小：" + size);
        return baos.toByteArray();
    }

    /**
     * Same as withBitSetOrCleared with isset false. For example, 0x0D with bit 3 gives 0x05.
     */
    public static byte clearBit(byte data, int bit) {
        return (byte) (((byte) ((1 << bit) ^ -1)) & data);
    }

    /**
     * Argument types are built as in invokeMethod. The result is cast to Integer, so a non-Integer
     * return throws ClassCastException and a null return throws NullPointerException.
     */
    public static int invokeIntMethod(Object object, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> classType = object.getClass();
        Class<?>[] argsType = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            argsType[i] = arg.getClass();
            if (argsType[i] == Integer.class) {
                argsType[i] = Integer.TYPE;
            }
            i++;
        }
        Method method = classType.getDeclaredMethod(methodName, argsType);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return ((Integer) method.invoke(object, args)).intValue();
    }

    public static void initStatistics(Context context) {
        b_2.a(context, null);
    }

    /**
     * Each call writes to the same photo.jpg, replacing the previous image. mkdir creates only the
     * last directory level.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "示例相册");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, "photo.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The media-scan broadcast is sent even when the write failed, because exceptions are only
        // logged.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
    }

    /**
     * getField finds only public fields, including inherited ones. For a static field, Field.get
     * ignores its argument.
     */
    public static Object getStaticField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class<?> cls = Class.forName(className);
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        return field.get(cls);
    }

    /**
     * Throws ClassCastException if the field does not hold an Integer.
     */
    public static int getStaticInt(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return ((Integer) getStaticField(className, fieldName)).intValue();
    }

    /**
     * Each nibble is written as a letter from 'a' to 'p', high nibble first. For example, 0x3F
     * gives "dp", so the output is twice the input length.
     */
    public static String bytesToLetterString(byte[] byt) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byt.length; i++) {
            sb.append((char) (((byt[i] >> 4) & 15) + 97));
            sb.append((char) ((byt[i] & 15) + 97));
        }
        return sb.toString();
    }

    /**
     * Returns null for null or empty text, or on any decoding or deserialization failure, because
     * exceptions are swallowed.
     */
    public static Object deserializeFromString(String text) {
        Object obj = null;
        if (!(text == null || text.length() == 0)) {
            try {
                obj = new ObjectInputStream(new ByteArrayInputStream(letterStringToBytes(text))).readObject();
            } catch (Exception e) {
            }
        }
        return obj;
    }

    /**
     * Inverse of bytesToLetterString: "dp" gives (3 << 4) + 15 = 63. The length must be even; for
     * odd lengths, charAt(i + 1) throws on the final character.
     */
    public static byte[] letterStringToBytes(String letters) {
        byte[] b = new byte[(letters.length() / 2)];
        for (int i = 0; i < letters.length(); i += 2) {
            b[i / 2] = (byte) ((letters.charAt(i) - 97) << 4);
            b[i / 2] = (byte) ((letters.charAt(i + 1) - 97) + b[i / 2]);
        }
        return b;
    }

    public static void setupTracking(Context context) {
        b_2.b(context, null);
    }

    /**
     * Counts non-overlapping matches: ("aaa", "aa") gives 1. A null value gives 0. part must be
     * non-empty, because "" matches at 0, the cut never advances and the loop does not end.
     */
    public static int countOccurrences(String value, String part) {
        int count = 0;
        if (value != null) {
            while (true) {
                int index = value.indexOf(part);
                if (index == -1) {
                    break;
                }
                value = value.substring(part.length() + index);
                count++;
            }
        }
        return count;
    }

    public static int compareVersion(String versionA, String versionB) {
        int result = 0;
        try {
            String[] v1 = versionA.split("\\.");
            String[] v2 = versionB.split("\\.");
            int min = Math.min(v1.length, v2.length);
            for (int index = 0; index < min; index++) {
                // Segments are compared by length first and only then as text, so "10" is greater
                // than "9". When all shared segments are equal, the version with more segments is
                // greater, so "1.2.1" is greater than "1.2".
                result = v1[index].length() - v2[index].length();
                if (result != 0) {
                    break;
                }
                result = v1[index].compareTo(v2[index]);
                if (result != 0) {
                    break;
                }
            }
            if (result != 0) {
                return result;
            }
            return v1.length - v2.length;
        } catch (Exception e) {
            com.loc.h.a(e, "Utils", "compareVersion");
            result = -1;
        }
        return result;
    }

    /**
     * Keeps the text before the first dot: "12.5" gives "12", and ".5" gives "".
     */
    public static String removeDecimalPart(String value) {
        return value.contains(".") ? value.substring(0, value.indexOf(".")) : value;
    }

    /**
     * Reads this app's total received and sent bytes through TrafficStats by reflection. It
     * returns a bo holding the received delta via c and the sent delta via a. It returns null on
     * the first reading, on any non-positive reading or delta, or on an exception.
     */
    public static bo getTrafficData(Context context) {
        long[] traffic = null;
        bo result = null;
        try {
            result = new bo();
            Class trafficStats = Class.forName("android.net.TrafficStats");
            Method getRxTraffic = trafficStats.getMethod("getUidRxBytes", new Class[]{Integer.TYPE});
            Method getTxTraffic = trafficStats.getMethod("getUidTxBytes", new Class[]{Integer.TYPE});
            int uid = context.getApplicationInfo().uid;
            if (uid != -1) {
                traffic = new long[]{((Long) getRxTraffic.invoke(null, new Object[]{Integer.valueOf(uid)})).longValue(), ((Long) getTxTraffic.invoke(null, new Object[]{Integer.valueOf(uid)})).longValue()};
            }
            if (traffic[0] <= 0 || traffic[1] <= 0) {
                result = null;
            } else {
                SharedPreferences prefs = getGeneralPrefs(context);
                long oldTxTraffic = prefs.getLong("uptr", -1);
                long oldRxTraffic = prefs.getLong("dntr", -1);
                // The new totals are stored before the old ones are checked, so every successful
                // reading becomes the baseline for the next call. For example, a stored sent total
                // of 1000 and a current total of 1500 give a sent delta of 500.
                prefs.edit().putLong("uptr", traffic[1]).putLong("dntr", traffic[0]).commit();
                if (oldTxTraffic <= 0 || oldRxTraffic <= 0) {
                    result = null;
                } else {
                    traffic[0] = traffic[0] - oldRxTraffic;
                    traffic[1] = traffic[1] - oldTxTraffic;
                    if (traffic[0] <= 0 || traffic[1] <= 0) {
                        result = null;
                    } else {
                        // The deltas are cast to int, so a delta above 2147483647 bytes wraps.
                        result.c((int) traffic[0]);
                        result.a((int) traffic[1]);
                    }
                }
            }
        } catch (Exception e) {
            bS.c("MobclickAgent", "sdk less than 2.2 has get no traffic");
            result = null;
        }
        return result;
    }

    public static SharedPreferences getGeneralPrefs(Context context) {
        return context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
    }

    /**
     * Appends in the platform default charset. A failure to open, write or close gives false.
     */
    public static boolean appendToFile(String filePath, String txt) {
        boolean result = true;
        BufferedWriter bwt = null;
        try {
            bwt = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, true)));
            bwt.write(txt);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (bwt != null) {
                try {
                    bwt.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return result;
    }

    public static String getWeekDay(String date) {
        String[] weekDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date date1 = new Date();
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date1);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 indexes weekDays
        // directly. Unparseable text is logged, and the current date is used instead.
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Skips only one character past the start of the first match. For example, ("a/b/c", "/")
     * gives "b/c". When value is absent, indexOf gives -1 and the whole string is returned.
     */
    public static String substringAfter(String fullPath, String value) {
        return fullPath.substring(fullPath.indexOf(value) + 1, fullPath.length());
    }

    /**
     * Drops the first five characters and throws for strings shorter than five.
     */
    public static String dropPrefix(String string) {
        return string.substring(5, string.length());
    }

    public static int getProgressTextId(Context context) {
        return u.upd.c.a(context).a("umeng_common_progress_text");
    }

    public static int getProgressBarId(Context context) {
        return u.upd.c.a(context).a("umeng_common_progress_bar");
    }

    public static int getTitleId(Context context) {
        return u.upd.c.a(context).a("umeng_common_title");
    }

    public static int getIconViewId(Context context) {
        return u.upd.c.a(context).a("umeng_common_icon_view");
    }

    public static int getContinueId(Context context) {
        return u.upd.c.a(context).a("umeng_common_rich_notification_continue");
    }

    public static int getCancelId(Context context) {
        return u.upd.c.a(context).a("umeng_common_rich_notification_cancel");
    }
}
