/*
 * Builds a view intent for a local file, picking the MIME type from the file extension.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用系统中能打开该类型的应用打开本地资料文件
 */
public class OpenMaterialTools {
    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        // Takes the text after the last dot, lowercased, so report.v2.PDF gives pdf; a name with
        // no dot gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
