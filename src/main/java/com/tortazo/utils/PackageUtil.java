/*
 * Reads identity data for the running app or for an APK file on disk: label, debug flag, package
 * name, version code and name, and hex digests of the first signing certificate. Public methods
 * get a PackageInfo, either for an installed package via getPackageInfo or for a file via
 * getPackageArchiveInfo, and pass it to private helpers. All three digest kinds funnel into sign
 * with a different algorithm name. An APK file's label needs its own Resources built over that
 * file, because the label is a resource id from the APK's table. Caught failures yield null, 0 or
 * false, and no state is kept between calls.
 */
package com.tortazo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class PackageUtil {
	/** 获取应用名称 */
	public static String apkName(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// labelRes is a resource id, so it is resolved through the app's own Resources to get
			// the label for the current configuration. An id with no string behind it throws
			// Resources.NotFoundException, which is caught and gives null.
			return apkName(context.getResources(), pi.applicationInfo.labelRes);
		} catch (NameNotFoundException | Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 是否是debug版本 */
	public static boolean isApkInDebug(Context context) {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			// Only the debuggable bit is tested, so the result is true whenever that bit is set,
			// whatever other flags are present.
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			return false;
		}
	}
	
	/** 获取证书的MD5 */
	public static String md5(Context context) {
		return md5PackageName(context, context.getPackageName());
	}
	
	/** 获取证书的MD5 */
	public static String md5PackageName(Context context, String packageName) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			return md5(pi);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取包名 */
	public static String packageName(Context context, String apkFilePath) {
		String packageName = null;
		try {
			PackageManager pm = context.getPackageManager();
			// For a file that cannot be parsed this returns null, so the next line throws and the
			// broad catch leaves packageName as null.
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_ACTIVITIES);
			packageName = pi.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}
	
	/** 获取证书的SHA-1 */
	public static String sHA1(Context context) {
		return sHA1PackageName(context, context.getPackageName());
	}
	
	/** 获取证书的SHA-1 */
	public static String sHA1PackageName(Context context, String packageName) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			return sHA1(pi);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取证书的SHA-256 */
	public static String sHA256(Context context) {
		return sHA256PackageName(context, context.getPackageName());
	}
	
	/** 获取证书的SHA-256 */
	public static String sHA256PackageName(Context context, String packageName) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			return sHA256(pi);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Hashes the bytes of the first certificate only and returns uppercase hex with no separators,
	 * two characters per byte; an MD5 digest of 16 bytes gives 32 characters.
	 */
	private static String sign(PackageInfo packageInfo,
			String algorithm) {
		try {
			// 获取签名
			byte signature[] = packageInfo.signatures[0].toByteArray();
			// 计算摘要
			MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			byte[] digest = messageDigest.digest(signature);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xFF stops sign extension, so byte -1 becomes 255 and gives "FF"
				// rather than "FFFFFFFF".
				String hex = Integer.toHexString(0xFF & digest[i])
						.toUpperCase(Locale.US);
				// Pads single-digit values so each byte takes two characters; byte 0x0A gives "A"
				// and becomes "0A".
				if (hex.length() == 1) {
					hexString.append("0");
				}
				hexString.append(hex);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取版本号(内部识别号) */
	@SuppressWarnings("deprecation")
	public static int versionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// If the package lookup fails, the initial 0 is returned.
			versionCode = versionCode(pi);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/** 获取版本名 */
	public static String versionName(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return versionName(pi);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取包的MD5 */
	public static String md5(Context context, String apkFilePath) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_SIGNATURES);
			return md5(pi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 获取包的SHA-1 */
	public static String sHA1(Context context, String apkFilePath) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_SIGNATURES);
			return sHA1(pi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取包的SHA-256 */
	public static String sHA256(Context context, String apkFilePath) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_SIGNATURES);
			return sHA256(pi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取APK文件的应用名称 */
	public static String apkName(Context context, String apkFilePath) {
		@SuppressWarnings("deprecation")
		PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkFilePath, 0);
		// getPackageArchiveInfo returns null for a file it cannot parse.
		if (pi == null) {
			return null;
		}
		// The label id is read from the archive info before the APK's resource table is loaded to
		// resolve it.
		int labelRes = pi.applicationInfo.labelRes;
		try {
			// 创建资源管理
			AssetManager assetManager = AssetManager.class.newInstance();
			// 反射assetManager的addAssetPath方法,加入assets路径
			Method addAssetPath = AssetManager.class.getDeclaredMethod(
					"addAssetPath", String.class);
			// addAssetPath is fetched by reflection with getDeclaredMethod, so access is forced
			// before invoking it.
			if (!addAssetPath.isAccessible()) {
				addAssetPath.setAccessible(true);
			}
			// 调用invoke方法,执行加入assets路径
			addAssetPath.invoke(assetManager, apkFilePath);
			// 用APK的资源路径创建资源信息
			Resources commonResource = context.getResources();
			// Reuses the host's display metrics and configuration so the label comes out in the
			// current locale.
			Resources res = new Resources(assetManager,
					commonResource.getDisplayMetrics(),
					commonResource.getConfiguration());
			try {
				return apkName(res, labelRes);
			} finally {
				assetManager.close();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 获取版本号(内部识别号) */
	public static int versionCode(Context context, String apkFilePath) {
		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath, 0);
			// A null result for an unreadable file throws here, which is caught and leaves
			// versionCode at 0.
			versionCode = pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/** 获取版本名 */
	public static String versionName(Context context, String apkFilePath) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageArchiveInfo(apkFilePath, 0);
			// An unreadable file gives null info, and the resulting exception is caught so null is
			// returned.
			return versionName(pi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String md5(PackageInfo packageInfo) {
		// Supplies the algorithm name that sign passes to MessageDigest.getInstance.
		return sign(packageInfo, "MD5");
	}

	private static String sHA1(PackageInfo packageInfo) {
		return sign(packageInfo, "SHA1");
	}
	
	private static String sHA256(PackageInfo packageInfo) {
		return sign(packageInfo, "SHA256");
	}

	private static String versionName(PackageInfo packageInfo) {
		return packageInfo.versionName;
	}

	public static int versionCode(PackageInfo packageInfo) {
		// Public, so callers holding a PackageInfo can read the raw version code directly.
		return packageInfo.versionCode;
	}

	private static String apkName(Resources res, int labelRes) {
		// Throws Resources.NotFoundException when the id has no string; both apkName callers catch
		// it.
		return res.getString(labelRes);
	}
}
