/*
 * Static helpers that stage bundled project packages in the app's external files directory and
 * keep them current. A package ships as an asset zip: copyAssetsToSD writes name.zip under
 * getPath(), unZip then extracts it into getPath()/name, and deleteUpdate removes the copied zip.
 * createUpdate extracts a zip from any given path into that same folder. checkUpdate reads
 * name/config.js from the folder, parses its "version" with getVersion and compares it with an
 * offered version. The overloads without a Context take theirs from Hybrid.getContext(), and many
 * methods print and swallow exceptions, returning an empty string, zero or false instead of
 * failing.
 */
package com.lansabex.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lansabex.Hybrid;
import com.lansabex.action.Dispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

/**
 * Every member is static, and none of them calls into the Dispatcher superclass.
 */
public class LoadItem extends Dispatcher
{
    private static final String TAG = "LoadItem";

    /**
     * 复制asset里所有文件到外部目录中
     *
     * @param filePath 文件或文件夹
     */
    public static void copyAssets(String filePath)
    {
        // Mirrors the asset path under the external files root, so copyAssets("web") copies the
        // asset folder web to getPath()/web.
        copyAssets(Hybrid.getContext(), filePath, getPath() + "/" + filePath);
    }

    /**
     * 复制asset里的zip文件到外部目录中
     *
     * @param filePath 文件名（不含.zip）
     */
    public static void copyAssetsToSD(String filePath)
    {
        try
        {
            // The ".zip" suffix is added here, so the copy lands at getPath()/filePath.zip, which
            // is exactly where unZip(String) later looks; any IOException is printed and dropped.
            copyAssetsToSD(Hybrid.getContext(), filePath + ".zip");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 解压到对应工程目录
     *
     * @param filePath 文件名（不含.zip）
     */
    public static void unZip(String filePath)
    {
        unZip(Hybrid.getContext(), filePath);
    }

    /**
     * 解压更新包到对应工程目录
     *
     * @param filePath 工程目录名
     * @param data     zip文件路径
     */
    public static void createUpdate(String filePath, String data)
    {
        createUpdate(Hybrid.getContext(), filePath, data);
    }

    /**
     * Walks the asset tree depth first: a non-empty listing is treated as a directory, whose
     * target folder is created before recursing into each child with both paths extended by the
     * child name; otherwise the path is opened as a single asset and streamed to fileToPath in 1
     * KB chunks.
     */
    public static void copyAssets(Context context, String filePath, String fileToPath)
    {
        try
        {
            // 列出AssetManager里所有文件
            String[] list = context.getAssets().list(filePath);
            if (list.length > 0)// 目录
            {
                File file = new File(fileToPath);
                file.mkdirs();
                for (String val : list)
                {
                    // 循环处理文件夹，递归获取文件夹下的文件和文件夹
                    copyAssets(context, filePath + "/" + val, fileToPath + "/" + val);
                }
            }
            else
            // 文件
            {
                // 获取从Assets目录读去的fileName文件
                InputStream inputStream = context.getAssets().open(filePath);
                try
                {
                    File file = new File(fileToPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try
                    {
                        int tmp = 0;
                        byte[] buffer = new byte[1024];
                        while ((tmp = inputStream.read(buffer)) != -1)
                        {
                            fileOutputStream.write(buffer, 0, tmp);
                        }
                        fileOutputStream.flush();
                    }
                    finally
                    {
                        fileOutputStream.close();
                    }
                }
                finally
                {
                    inputStream.close();
                }
            }
        }
        catch (Exception e)
        {
            // A failure is caught at the level where it happens, so one asset that cannot be
            // copied is skipped while its siblings are still copied, and the caller is never told.
            e.printStackTrace();
        }
    }

    public static void copyAssetsToSD(Context context, String fileName) throws IOException
    {
        // The output file is opened before the asset, and both are closed in nested finally
        // blocks, input first.
        OutputStream outputStream = new FileOutputStream(getPath(context) + "/" + fileName);
        try
        {
            InputStream inputStream = context.getAssets().open(fileName);
            try
            {
                byte b[] = new byte[1024];
                // A read into a non-empty buffer returns at least one byte or -1, so count > 0
                // ends the loop only at end of stream.
                int count = inputStream.read(b);
                while (count > 0)
                {
                    outputStream.write(b, 0, count);
                    count = inputStream.read(b);
                }
                outputStream.flush();
            }
            finally
            {
                inputStream.close();
            }
        }
        finally
        {
            outputStream.close();
        }
    }

    // 获取解压放置路径
    public static String getPath(Context context)
    {
        // Root for the copied zips, extracted package folders and config files used throughout
        // this class.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getPath()
    {
        return getPath(Hybrid.getContext());
    }

    public static String getNativePath(String choreographer)
    {
        return "file://" + getPath() + choreographer;
    }

    public static String getNativePath(String path, String choreographer)
    {
        return "file://" + getPath() + "/" + path + choreographer;
    }

    public static String getVersionUrl(String hostUri, String traingleCrashMaker)
    {
        // The current millisecond timestamp as the t parameter makes each returned URL different;
        // host H and name demo give H/demo.js?t=<millis>.
        return hostUri + "/" + traingleCrashMaker + ".js?t=" + System.currentTimeMillis();
    }

    public static String getVersionUrl(String hostUr)
    {
        // Same scheme with the fixed file name config.js: H/config.js?t=<millis>.
        return hostUr + "/config.js?t=" + System.currentTimeMillis();
    }

    public static String getUpdateUrl(String hostUri, String traingleCrashMaker)
    {
        // Points into the host's game folder: H/game/demo.zip?t=<millis>.
        return hostUri + "/game/" + traingleCrashMaker + ".zip?t=" + System.currentTimeMillis();
    }

    public static String getUpdateUrl(String hostUri)
    {
        // Appends only the timestamp, so hostUri must already be the full package URL, without a
        // query string of its own.
        return hostUri + "?t=" + System.currentTimeMillis();
    }

    public static String getConfigPath(String name)
    {
        // The leading "/" lets the result be appended straight to the external files root, as
        // getVersionPath and checkUpdate do.
        return "/" + name + "/config.js";
    }

    public static String getVersionPath(String name)
    {
        // Resolves to the same file that checkUpdate reads: <root>/name/config.js.
        return getPath() + getConfigPath(name);
    }

    // 外部文件
    public static String getStringFromExternalFiles(Context context, String file)
    {
        // file is appended to the root without a separator, so it must start with "/", as
        // getConfigPath results do.
        InputStream is = null;
        byte[] data;
        String result = "";
        try
        {
            is = new FileInputStream(context.getExternalFilesDir(null) .getAbsolutePath() + file);
            // The buffer is sized by available() and filled in one read; a missing or unreadable
            // file leaves the result "", which checkUpdate treats as needing an update.
            data = new byte[is.available()];
            is.read(data);
            result = new String(data, "utf8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // 直接访问外部文件
    public static String getStringFromFiles(String file)
    {
        InputStream is = null;
        byte[] data;
        String result = "";
        try
        {
            is = new FileInputStream(file);
            // Same read as getStringFromExternalFiles, but file is taken as a complete path rather
            // than relative to the external files root.
            data = new byte[is.available()];
            is.read(data);
            result = new String(data, "utf8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // 资源文件
    public static String getStringFromAssets(Context context, String file)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            AssetManager assetManager = context.getAssets();
            // Always opens file/config.js inside assets, so file names a package folder; lines are
            // joined end to end without their line breaks, and an IOException yields "".
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(file + "/config.js")));
            try
            {
                String line;
                while ((line = bf.readLine()) != null)
                {
                    sb.append(line);
                }
            }
            finally
            {
                bf.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Invalid JSON makes the constructor throw, and getDouble throws when "version" is missing or
     * not numeric, so each of these cases returns 0; {"version":1.2} gives 1.2f.
     */
    public static float getVersion(String json)
    {
        float version = 0;
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            version = (float) jsonObject.getDouble("version");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Extracts each entry of the zip at filePath into myPath, creating myPath first; with
     * isOverWrite false, existing directories and files are left untouched, so only new entries
     * are written.
     */
    public static void unZip(Context context, String filePath, String myPath, boolean isOverWrite) throws IOException
    {
        File file = new File(myPath);
        if (!file.exists())
        {
            file.mkdirs();
        }

        // The canonical form resolves symlinks and "..", so isInsideDir can check each extracted
        // path against it by prefix.
        String basePath = file.getCanonicalPath();

        FileInputStream fis = new FileInputStream(filePath);
        ZipInputStream zis = new ZipInputStream(fis);
        try
        {
            ZipEntry zipEntry = zis.getNextEntry();
            // One 1 MB buffer is reused for all entries.
            byte[] buffer = new byte[1024 * 1024];
            while (zipEntry != null)
            {
                // An entry is skipped when its name contains "../" or its resolved path leaves
                // myPath, so names like "../x" or "a/../../x" never produce a file outside the
                // target folder.
                if (zipEntry.getName().contains("../") || !isInsideDir(basePath, new File(myPath + File.separator + zipEntry.getName())))
                {
                    zipEntry = zis.getNextEntry();// 非法的zip文件 会导致文件覆盖
                    continue;
                }

                if (zipEntry.isDirectory())
                {
                    file = new File(myPath + File.separator + zipEntry.getName());
                    if (isOverWrite || !file.exists())
                    {
                        file.mkdir();
                    }
                }
                else
                {
                    file = new File(myPath + File.separator + zipEntry.getName());
                    if (isOverWrite || !file.exists())
                    {
                        // Parent folders are created here because a zip need not list directory
                        // entries before the files inside them.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        try
                        {
                            int len;
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this copies exactly one entry before getNextEntry moves on.
                            while ((len = zis.read(buffer)) > 0)
                            {
                                fos.write(buffer, 0, len);
                            }
                        }
                        finally
                        {
                            fos.close();
                        }
                    }
                }
                zipEntry = zis.getNextEntry();
            }
        }
        finally
        {
            // Closing the ZipInputStream also closes the wrapped FileInputStream.
            zis.close();
        }
    }

    private static boolean isInsideDir(String basePath, File target) throws IOException
    {
        String targetPath = target.getCanonicalPath();
        // The separator is appended before the prefix test so that a sibling does not match: with
        // base /data/pkg, /data/pkg2/f fails because it does not start with /data/pkg/,
        // /data/pkg/f passes, and the base itself matches by equality.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * listFiles returns null for a plain file, which ends the recursion, and each folder is
     * emptied before its own delete; the result reflects only the last delete.
     */
    private static boolean deleteRecursively(File target)
    {
        File[] children = target.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                deleteRecursively(child);
            }
        }
        return target.delete();
    }

    public static boolean deleteFile(String filePath)
    {
        boolean status = false;
        SecurityManager checker = new SecurityManager();
        File file = new File(filePath);
        checker.checkDelete(filePath);
        // Only a regular file is removed; a directory or a missing path returns false.
        if (file.isFile())
        {
            Logger.info(TAG, "deleteFile:" + filePath);
            file.delete();
            status = true;
        }
        return status;
    }

    public static boolean deleteDirectory(String filePath)
    {
        boolean status = false;
        SecurityManager checker = new SecurityManager();
        // filePath is appended to the shared external storage root rather than getPath(), with no
        // separator, so it must start with "/"; an empty string returns false without touching
        // anything.
        if (!filePath.equals(""))
        {
            File path = Environment.getExternalStorageDirectory();
            File newPath = new File(path.toString() + filePath);
            checker.checkDelete(newPath.toString());
            if (newPath.isDirectory())
            {
                String[] listfile = newPath.list();
                try
                {
                    for (int i = 0; i < listfile.length; i++)
                    {
                        File deletedFile = new File(newPath.toString() + "/" + (listfile[i].toString()));
                        deleteRecursively(deletedFile);
                    }
                    // The children are removed first because File.delete fails on a non-empty
                    // directory; the status is the result of deleting the folder itself.
                    status = newPath.delete();
                    Logger.info(TAG, "deleteDirectory:" + filePath);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return status;
    }

    // 解压放对应工程目录里，这里只放解压后的文件
    public static void unZip(Context context, String traingleCrashMaker)
    {
        try
        {
            // Reads getPath(context)/name.zip, the copy made by copyAssetsToSD, and overwrites
            // existing files in getPath()/name.
            unZip(context, getPath(context) + "/" + traingleCrashMaker + ".zip", getPath() + "/" + traingleCrashMaker, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void createUpdate(Context context, String traingleCrashMaker, String data)
    {
        try
        {
            // data is the path of the zip itself, for example a downloaded package; its entries
            // overwrite those already in getPath()/name.
            unZip(context, data, getPath() + "/" + traingleCrashMaker, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean deleteUpdate(String traingleCrashMaker)
    {
        // Removes only the staged zip, not the extracted folder.
        return deleteFile(getPath() + "/" + traingleCrashMaker + ".zip");
    }

    public static boolean checkUpdate(Context context, String traingleCrashMaker, float version)
    {
        boolean needUpdate = false;
        String json = LoadItem.getStringFromExternalFiles(context, getConfigPath(traingleCrashMaker));
        // An update is needed when the local config is missing or empty, or when the offered
        // version is strictly higher: 1.3 against a local 1.2 gives true, 1.2 against 1.2 gives
        // false, and a local config without a parseable version counts as 0.
        if (TextUtils.isEmpty(json) || version > LoadItem.getVersion(json))
        {
            needUpdate = true;
        }
        return needUpdate;
    }

    public static boolean checkUpdate(String traingleCrashMaker, float version)
    {
        return checkUpdate(Hybrid.getContext(), traingleCrashMaker, version);
    }

    public static boolean checkUpdate(Context context, String traingleCrashMaker, String data)
    {
        // data is JSON text such as a downloaded config.js; if it has no readable version, 0 is
        // used in the comparison.
        float version = LoadItem.getVersion(data);
        return checkUpdate(context, traingleCrashMaker, version);
    }

    public static boolean checkUpdate(String traingleCrashMaker, String data)
    {
        return checkUpdate(Hybrid.getContext(), traingleCrashMaker, data);
    }
}
