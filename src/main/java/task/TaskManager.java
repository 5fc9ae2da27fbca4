/*
 * Holds process-wide task state in static fields: server config objects, counters, a fixed list of
 * nickname-and-icon entries and a cached status bar height. Config getters return fixed defaults
 * while config or queryConfig is null. The boolean flags read the in-memory config first and fall
 * back to the SharedPreferences file "task_file" only when config is null, while their setters
 * write to both. recordFinish keeps a per-day counter in the same file behind a one-day cache, and
 * generateWinners splits an amount at random across 49 entries drawn from the fixed list.
 */
package task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.jxzy.task.R;
import com.jxzy.task.api.models.Config;
import com.jxzy.task.api.models.QueryConfigRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TaskManager {
    public static int progress;
    public static long serverTime;
    /**
     * Count of finished sign-ins; getSignInGold looks for the gold tier whose num is this plus
     * one.
     */
    public static int finishedCount;
    /**
     * -1 means nothing has been loaded yet, which makes recordFinish read the stored count for
     * today.
     */
    public static int cachedFinishNum = -1;
    /** The day (yyyyMMdd) whose count cachedFinishNum holds. */
    public static String cachedFinishDay = "";
    public static Config config;
    public static QueryConfigRes.QueryConfig queryConfig;
    public static List<QueryConfigRes.Gold> golds;
    /**
     * The list reference is final but the WinnerEntry objects are shared, so every generateWinners
     * call overwrites their amount and timestamp.
     */
    public final static List<WinnerEntry> winners = new ArrayList<>();

    static {
        // Adds 100 entries, each pairing a nickname with avatar tx_N; generateWinners needs at
        // least 49 of them.
        winners.add(new WinnerEntry("如梦醉醒", R.mipmap.tx_1));
        winners.add(new WinnerEntry("嫣然若夕", R.mipmap.tx_2));
        winners.add(new WinnerEntry("他融……我命", R.mipmap.tx_3));
        winners.add(new WinnerEntry("人海茫茫", R.mipmap.tx_4));
        winners.add(new WinnerEntry("英英快乐", R.mipmap.tx_5));
        winners.add(new WinnerEntry("沁水百合", R.mipmap.tx_6));
        winners.add(new WinnerEntry("共度朝夕", R.mipmap.tx_7));
        winners.add(new WinnerEntry("悠闲自得", R.mipmap.tx_8));
        winners.add(new WinnerEntry("人生如茶", R.mipmap.tx_9));
        winners.add(new WinnerEntry("冷酷的云", R.mipmap.tx_10));
        winners.add(new WinnerEntry("闲庭信步", R.mipmap.tx_11));
        winners.add(new WinnerEntry("正二8紧", R.mipmap.tx_12));
        winners.add(new WinnerEntry("面朝阳光", R.mipmap.tx_13));
        winners.add(new WinnerEntry("风淡云轻", R.mipmap.tx_14));
        winners.add(new WinnerEntry("深海不蓝-", R.mipmap.tx_15));
        winners.add(new WinnerEntry("旧梦离裳", R.mipmap.tx_16));
        winners.add(new WinnerEntry("绒兔星球", R.mipmap.tx_17));
        winners.add(new WinnerEntry("日上中天", R.mipmap.tx_18));
        winners.add(new WinnerEntry("尘烟梦雨", R.mipmap.tx_19));
        winners.add(new WinnerEntry("缘分天空", R.mipmap.tx_20));
        winners.add(new WinnerEntry("笑看红尘", R.mipmap.tx_21));
        winners.add(new WinnerEntry("眉眼之间", R.mipmap.tx_22));
        winners.add(new WinnerEntry("叶落抚尘", R.mipmap.tx_23));
        winners.add(new WinnerEntry("中老年人", R.mipmap.tx_24));
        winners.add(new WinnerEntry("陌上花开", R.mipmap.tx_25));
        winners.add(new WinnerEntry("旧街凉风", R.mipmap.tx_26));
        winners.add(new WinnerEntry("一米阳光", R.mipmap.tx_27));
        winners.add(new WinnerEntry("叶随雨落", R.mipmap.tx_28));
        winners.add(new WinnerEntry("樱桃芝士", R.mipmap.tx_29));
        winners.add(new WinnerEntry("平镜海岸", R.mipmap.tx_30));
        winners.add(new WinnerEntry("烟花沼泽", R.mipmap.tx_31));
        winners.add(new WinnerEntry("永不｜言败", R.mipmap.tx_32));
        winners.add(new WinnerEntry("人心向善", R.mipmap.tx_33));
        winners.add(new WinnerEntry("失他失命。", R.mipmap.tx_34));
        winners.add(new WinnerEntry("泽畔东篱", R.mipmap.tx_35));
        winners.add(new WinnerEntry("我心寂寞", R.mipmap.tx_36));
        winners.add(new WinnerEntry("颓废人士", R.mipmap.tx_37));
        winners.add(new WinnerEntry("南辞北酒", R.mipmap.tx_38));
        winners.add(new WinnerEntry("真心英雄", R.mipmap.tx_39));
        winners.add(new WinnerEntry("稚气小奇", R.mipmap.tx_40));
        winners.add(new WinnerEntry("且共从容", R.mipmap.tx_41));
        winners.add(new WinnerEntry("与花辞酒", R.mipmap.tx_42));
        winners.add(new WinnerEntry("醉问相思", R.mipmap.tx_43));
        winners.add(new WinnerEntry("一叶知秋。", R.mipmap.tx_44));
        winners.add(new WinnerEntry("步步莲花", R.mipmap.tx_45));
        winners.add(new WinnerEntry("知足常乐", R.mipmap.tx_46));
        winners.add(new WinnerEntry("一裘白衣", R.mipmap.tx_47));
        winners.add(new WinnerEntry("傲雪残阳", R.mipmap.tx_48));
        winners.add(new WinnerEntry("山秀溪清", R.mipmap.tx_49));
        winners.add(new WinnerEntry("宁静随缘", R.mipmap.tx_50));
        winners.add(new WinnerEntry("囚你无期", R.mipmap.tx_51));
        winners.add(new WinnerEntry("海的颜色@", R.mipmap.tx_52));
        winners.add(new WinnerEntry("独看夕阳", R.mipmap.tx_53));
        winners.add(new WinnerEntry("甜味少女", R.mipmap.tx_54));
        winners.add(new WinnerEntry("情场浪女", R.mipmap.tx_55));
        winners.add(new WinnerEntry("似水流年", R.mipmap.tx_56));
        winners.add(new WinnerEntry("快乐的心", R.mipmap.tx_57));
        winners.add(new WinnerEntry("静水微澜", R.mipmap.tx_58));
        winners.add(new WinnerEntry("一世清欢", R.mipmap.tx_59));
        winners.add(new WinnerEntry("搞怪自语", R.mipmap.tx_60));
        winners.add(new WinnerEntry("南有嘉鱼", R.mipmap.tx_61));
        winners.add(new WinnerEntry("初雪净洵", R.mipmap.tx_62));
        winners.add(new WinnerEntry("春时花宴", R.mipmap.tx_63));
        winners.add(new WinnerEntry("坐看云起", R.mipmap.tx_64));
        winners.add(new WinnerEntry("寒冰晨帝", R.mipmap.tx_65));
        winners.add(new WinnerEntry("沉默是金", R.mipmap.tx_66));
        winners.add(new WinnerEntry("天地人和", R.mipmap.tx_67));
        winners.add(new WinnerEntry("迷鸟归林", R.mipmap.tx_68));
        winners.add(new WinnerEntry("一世安稳", R.mipmap.tx_69));
        winners.add(new WinnerEntry("墨染殇雪", R.mipmap.tx_70));
        winners.add(new WinnerEntry("上善若水", R.mipmap.tx_71));
        winners.add(new WinnerEntry("暴走っ苍穹", R.mipmap.tx_72));
        winners.add(new WinnerEntry("孤牧栀笙", R.mipmap.tx_73));
        winners.add(new WinnerEntry("还你笑脸", R.mipmap.tx_74));
        winners.add(new WinnerEntry("轻描淡写", R.mipmap.tx_75));
        winners.add(new WinnerEntry("你怎舍得", R.mipmap.tx_76));
        winners.add(new WinnerEntry("丝雨如愁", R.mipmap.tx_77));
        winners.add(new WinnerEntry("思念成瘾", R.mipmap.tx_78));
        winners.add(new WinnerEntry("君临天下", R.mipmap.tx_79));
        winners.add(new WinnerEntry("苍了夏靡", R.mipmap.tx_80));
        winners.add(new WinnerEntry("山中老人", R.mipmap.tx_81));
        winners.add(new WinnerEntry("以心交心", R.mipmap.tx_82));
        winners.add(new WinnerEntry("闲云野鹤", R.mipmap.tx_83));
        winners.add(new WinnerEntry("向钱看齐", R.mipmap.tx_84));
        winners.add(new WinnerEntry("永不言败", R.mipmap.tx_85));
        winners.add(new WinnerEntry("赫本的猫", R.mipmap.tx_86));
        winners.add(new WinnerEntry("吉祥如意", R.mipmap.tx_87));
        winners.add(new WinnerEntry("在水一方", R.mipmap.tx_88));
        winners.add(new WinnerEntry("微微清风", R.mipmap.tx_89));
        winners.add(new WinnerEntry("风在云颠", R.mipmap.tx_90));
        winners.add(new WinnerEntry("风烛人家", R.mipmap.tx_91));
        winners.add(new WinnerEntry("绿水悠悠", R.mipmap.tx_92));
        winners.add(new WinnerEntry("错过花期", R.mipmap.tx_93));
        winners.add(new WinnerEntry("坚信自已", R.mipmap.tx_94));
        winners.add(new WinnerEntry("淡若清风", R.mipmap.tx_95));
        winners.add(new WinnerEntry("凉笙姑凉", R.mipmap.tx_96));
        winners.add(new WinnerEntry("人生如戏", R.mipmap.tx_97));
        winners.add(new WinnerEntry("我心依旧", R.mipmap.tx_98));
        winners.add(new WinnerEntry("跟风起雾", R.mipmap.tx_99));
        winners.add(new WinnerEntry("午后茶香", R.mipmap.tx_100));
    }

    public static void setProgress(int progress) {
        TaskManager.progress = progress;
    }

    public static int getProgress() {
        return progress;
    }

    public static void setServerTime(long serverTime) {
        TaskManager.serverTime = serverTime;
    }

    public static long getServerTime() {
        return serverTime;
    }

    public static void setFinishedCount(int finishedCount) {
        TaskManager.finishedCount = finishedCount;
    }

    public static void setConfig(Config config) {
        TaskManager.config = config;
    }

    public static Config getConfig() {
        return config;
    }

    public static void setQueryConfig(QueryConfigRes.QueryConfig queryConfig) {
        TaskManager.queryConfig = queryConfig;
    }

    /**
     * Returns 10 when queryConfig is null or lookAdNum does not parse; Integer.parseInt also
     * reports null as NumberFormatException, so null gives 10 as well.
     */
    public static int getLookAdNum() {
        if (queryConfig == null)
            return 10;
        try {
            return Integer.parseInt(queryConfig.lookAdNum);
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    /**
     * Returns 10000 only when queryConfig is null; with no catch here, a null goldRate throws
     * NullPointerException and a non-numeric one throws NumberFormatException to the caller.
     */
    public static double getGoldRate() {
        if (queryConfig == null)
            return 10000;
        return Double.parseDouble(queryConfig.goldRate);
    }

    public static String getWithdrawRuleUrl() {
        if (queryConfig == null)
            return "";
        // The field is returned as is, so this can still be null; "" comes back only when
        // queryConfig is null.
        return queryConfig.withdrawRuleUrl;
    }

    public static String getTaskUrl(Context context) {
        if (queryConfig == null)
            return "";
        return queryConfig.taskUrl;
    }

    public static boolean isWithdrawEnabled(Context context) {
        if (config == null)
            return false;
        // Only the value 1 counts as enabled; without a config the answer is always false.
        return config.isWithdraw == 1;
    }

    /**
     * Changes only the in-memory config and writes nothing to preferences, so it does nothing
     * while config is null.
     */
    public static void enableWithdraw(Context context) {
        if (config != null) {
            config.isWithdraw = 1;
        }
    }

    public static void setGolds(List<QueryConfigRes.Gold> golds) {
        TaskManager.golds = golds;
    }

    public static boolean isWechatBound(Context context) {
        // A loaded config always wins over the stored flag, which is read only as a fallback and
        // defaults to false.
        if (config != null)
            return config.isBindWechat();
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .getBoolean("is_bind", false);
    }

    public static void bindWechat(Context context) {
        if (config != null)
            config.setBindWechat(1);
        // The preference is written even when config exists, so the flag survives until a config
        // is loaded again; commit writes synchronously on the calling thread.
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .edit().putBoolean("is_bind", true).commit();
    }

    public static boolean isSignedIn(Context context) {
        if (config != null)
            return config.isSignIn();
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .getBoolean("is_sign", false);
    }

    public static void setSignedIn(Context context, boolean signed) {
        if (config != null)
            config.setSignIn(signed);
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .edit().putBoolean("is_sign", signed).commit();
    }

    public static boolean isFirstLaunch(Context context) {
        if (config != null)
            return config.isFist();
        // With no config and no stored value this reports a first launch (default true).
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .getBoolean("is_fist", true);
    }

    public static void setFirstLaunch(Context context, boolean isFist) {
        if (config != null)
            config.setFist(isFist);
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .edit().putBoolean("is_fist", isFist).commit();
    }

    /**
     * Returns the number of finishes recorded earlier today, then stores that number plus one. For
     * example, the first call of a day with nothing stored reads 0, stores 1 and returns 0, and
     * the next call returns 1. The day is the device date formatted as yyyyMMdd, and the key is
     * that string followed by finish_num, so each day starts from its own count.
     */
    public static int recordFinish(Context context) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String today = dateFormat.format(new Date());
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("task_file", Context.MODE_PRIVATE);
        // Reloads from preferences on first use or when the date differs from the cached day, so
        // the counter restarts at a day boundary instead of carrying over yesterday's value.
        if (cachedFinishNum == -1 || !today.equals(cachedFinishDay)) {
            cachedFinishNum = sharedPreferences.getInt(today + "finish_num", 0);
            cachedFinishDay = today;
        }
        cachedFinishNum += 1;
        sharedPreferences.edit().putInt(today + "finish_num", cachedFinishNum).commit();
        // Subtracting 1 gives the count before this call.
        return cachedFinishNum - 1;
    }

    /**
     * Example: with finishedCount 2, this returns the gold of the "oneday_sign" entry whose num is
     * "3". It returns 0 when golds is null or nothing matches; a non-numeric num or gold throws
     * NumberFormatException.
     */
    public static int getSignInGold() {
        if (golds == null)
            return 0;
        for (int i = 0; i < golds.size(); i++) {
            QueryConfigRes.Gold g = golds.get(i);
            if (g.type.equals("oneday_sign") && Integer.parseInt(g.num) == finishedCount + 1) {
                return Integer.parseInt(g.gold);
            }
        }
        return 0;
    }

    public static void saveSource(String src, Context context) {
        // loadSource reads back this same "source" key and returns "" when nothing is stored.
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .edit().putString("source", src).commit();
    }

    public static String loadSource(Context context) {
        return context
                .getSharedPreferences("task_file", Context.MODE_PRIVATE)
                .getString("source", "");
    }

    /**
     * Compares by timestamp so that sorting puts the newest entry first.
     */
    public static class WinnerEntry implements Comparable<WinnerEntry> {
        public String nickname;
        public float amount;
        public String timeText;
        public int iconRes;
        public long timestamp;

        public WinnerEntry(String nickname, int iconRes) {
            this.nickname = nickname;
            this.iconRes = iconRes;
        }

        /**
         * timeText is only refreshed here, so assigning timestamp directly would leave the two out
         * of step; the text uses the device's default time zone.
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            timeText = dateFormat.format(new Date(timestamp));

        }

        @Override
        public int compareTo(WinnerEntry o) {
            if (o == null)
                return 1;
            // Negating the comparison orders larger timestamps first; a null argument sorts before
            // this entry.
            return -Long.compare(timestamp, o.timestamp);
        }
    }

    /**
     * The 0.49 taken off here is returned as one cent per entry. Each of the 48 loop entries adds
     * 0.01 back to left, and the last entry adds 0.01 more, so the amounts sum to the original
     * totalMoney apart from float rounding. For example, 100 becomes 99.51 and the 49 entries
     * total 100. When the input is below 0.49, left is negative, every loop amount clamps to 0.01
     * and the last amount can be negative.
     */
    public static List<WinnerEntry> generateWinners(float totalMoney) {
        totalMoney = (float) (totalMoney - 0.49);
        List<WinnerEntry> entries = new ArrayList<>();
        List<WinnerEntry> source = new ArrayList<>(winners);
        float left = totalMoney;
        Random random = new Random();
        for (int i = 0; i < 48; ++i) {
            float amount = randomAmount(left);
            left = (float) (left - amount + 0.01);
            // Removing from the copy keeps the 49 entries distinct; with fewer than 49 in winners,
            // nextInt(0) would throw IllegalArgumentException.
            WinnerEntry entry = source.remove(random.nextInt(source.size()));
            entry.amount = amount;
            entry.setTimestamp(randomTimestamp());
            entries.add(entry);
        }
        WinnerEntry entry = source.remove(random.nextInt(source.size()));
        entry.amount = (float) (left + 0.01);
        entry.setTimestamp(randomTimestamp());
        entries.add(entry);
        // Sorted newest first by WinnerEntry.compareTo; the amounts are unsorted.
        Collections.sort(entries);
        return entries;
    }

    // Random share of up to half the remaining amount, at least 0.01, truncated to cents
    public static float randomAmount(float left) {
        float rand = new Random().nextFloat();
        rand *= left;
        rand *= 0.5f;
        if (rand < 0.01f)
            rand = 0.01f;
        // The int cast truncates toward zero. For example, left 10 with nextFloat 0.37 gives 1.85,
        // then 185 cents, then a float near 1.85 rather than exactly 1.85.
        return (int) (rand * 100f) * 0.01f;
    }

    public static long randomTimestamp() {
        // Picks a time uniformly within the last 24 hours (86,400,000 ms), up to but not including
        // a full day ago.
        return System.currentTimeMillis() - new Random().nextInt(86400000);
    }

    /**
     * -1 means not yet looked up; only a positive result is treated as cached.
     */
    public static int statusBarHeight = -1;

    public static int getStatusBarHeight() {
        if (statusBarHeight > 0)
            return statusBarHeight;
        // Resources.getSystem gives framework resources only, so the result is the platform's
        // status_bar_height. If that name is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = Resources.getSystem();
        statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        return statusBarHeight;
    }
}
