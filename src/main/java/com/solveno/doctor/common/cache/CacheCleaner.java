package com.solveno.doctor.common.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Fast and painless data cleaning of an android app.
 * 清除缓存工具类
 */
public class CacheCleaner {

    /**
     * Clear application's internal cache path.
     *
     * @param context android.content.Context object.
     */
    public static void clearCache(Context context) {
        // Deletes the cache directory itself as well as its contents; the deletion stops at the
        // first entry that cannot be removed.
        deleteRecursively(context.getCacheDir());
    }

    /**
     * Clear databases' files.
     *
     * @param context android.content.Context object.
     */
    public static void clearDatabases(Context context) {
        // Each child is removed together with its contents, so subdirectories are cleared too.
        deleteChildren(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * Clear shared prefs.
     *
     * @param context android.content.Context object.
     */
    public static void clearSharedPrefs(Context context) {
        deleteChildren(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }


    /**
     * Clear default database by name.
     *
     * @param context android.content.Context object.
     * @param name    SQLiteDatabase name.
     */
    public static void clearDatabase(Context context, String name) {
        context.deleteDatabase(name);
    }

    /**
     * Clear application's files.
     *
     * @param context android.content.Context object.
     */
    public static void clearFiles(Context context) {
        deleteChildren(context.getFilesDir());
    }

    public static void clearExternalCache(Context context) {
        // The external cache is only touched while external storage is mounted; on a mounted
        // volume the directory may still be null, which deleteChildren tolerates.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * Clear any directory children files.
     *
     * @param path absolute directory path.
     */
    public static void clearDirectory(String path) {
        deleteChildren(new File(path));
    }

    /**
     * Clear app's internal cache, databases, shared prefs files and any given directory.
     *
     * @param context     android.content.Context object.
     * @param directories a list of absolute directory paths.
     */
    public static void clearAll(Context context, String... directories) {
        // Steps run in a fixed order and each one ignores failures, so a later step still runs
        // when an earlier one deletes nothing.
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        // A null or empty varargs array adds no extra directories.
        if (directories != null) {
            for (String directory : directories) {
                clearDirectory(directory);
            }
        }
    }


    /**
     * 当前 假设 /data/data/pack/files是目录， 而1.txt 是文件
     * <p/>
     * 执行deleteChildren(or /data/data/pack/files)
     * 删除 1.txt files子目录
     */
    private static void deleteChildren(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // listFiles can return null on an I/O error even after the exists and isDirectory
            // checks.
            for (File f : directory.listFiles()) {
                deleteRecursively(f);
            }
        }
    }

    /**
     * 执行 deleteRecursively(or /data/data/pack/files2)
     * 删除/data/data/pack/files2 ,包括files2下的所有文件
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Children are removed first because a directory can only be deleted once it
                    // is empty; one failure aborts the rest and returns false.
                    if (!deleteRecursively(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        // A null dir counts as success; a plain file is deleted directly.
        return dir == null ? true : dir.delete();
    }


    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // A missing path or a listing failure is caught and printed, so the caller gets the size
        // summed so far, possibly 0, rather than an exception.
        long size = 0;
        try {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size += flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归清除文件
     * @param filePath
     * @param isDeleteSelf
     */
    public static void deletePath(String filePath, boolean isDeleteSelf) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                // listFiles can return null here; the resulting exception is caught below and ends
                // the walk early.
                for (int i = 0; i < files.length; i++) {
                    deletePath(files[i].getAbsolutePath(), true);
                }
            }
            if (isDeleteSelf) {
                // A directory is only deleted once the recursion has emptied it, otherwise it is
                // left in place.
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 转换文件大小
     *
     * @param fileS
     */
    public static String formatSize(double fileS) {
        // The divisor is 1024 per unit, and anything under 1024 bytes prints as "0K". For example,
        // 1536 bytes gives 1.5 KB, which prints as "1.50KB".
        String fileSizeString = "";
        double kb = fileS / (double) 1024;
        if (kb < 1) {
            fileSizeString = "0K";
        } else {
            double mb = kb / (double) 1024;
            if (mb < 1) {
                BigDecimal temp = new BigDecimal(Double.toString(kb));
                // A scale of 2 with rounding mode 4 (HALF_UP) keeps two decimals, so 1.005 becomes
                // 1.01.
                fileSizeString = temp.setScale(2, 4).toPlainString() + "KB";
            } else {
                double gb = mb / (double) 1024;
                if (gb < 1) {
                    BigDecimal temp = new BigDecimal(Double.toString(mb));
                    fileSizeString = temp.setScale(2, 4).toPlainString() + "MB";
                } else {
                    double tb = gb / (double) 1024;
                    if (tb < 1) {
                        BigDecimal temp = new BigDecimal(Double.toString(gb));
                        fileSizeString = temp.setScale(2, 4).toPlainString() + "GB";
                    } else {
                        // This branch builds the BigDecimal straight from the double rather than
                        // from Double.toString, so it can carry more binary digits before
                        // rounding.
                        BigDecimal temp = new BigDecimal(tb);
                        fileSizeString = temp.setScale(2, 4).toPlainString() + "TB";
                    }
                }
            }
        }
        return fileSizeString;
    }

    /**
     * 获取缓存目录大小
     *
     * @param path 目录
     */
    public static String getFormattedSize(File path) throws Exception {
        long fileS = getFolderSize(path);
        return formatSize(fileS);
    }
}
