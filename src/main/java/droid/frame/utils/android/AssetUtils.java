package droid.frame.utils.android;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.IOException;

import jo.android.base.BaseApp;

public class AssetUtils {
	public String getText(String fileName) {
		AssetManager am = BaseApp.getContext()
				.getAssets();
		StringBuilder sb = new StringBuilder();
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(am.open(fileName));
			byte[] buf = new byte[1024 * 10];
			int len;
			while ((len = bis.read(buf)) != -1) {
				// Each chunk of up to 10 KB is decoded on its own with the platform default
				// charset.
				String infos = new String(buf, 0, len);
				sb.append(infos);
			}
		} catch (IOException e) {
			// On a read error the text read so far is returned. A missing asset gives an empty
			// string.
			e.printStackTrace();
		} finally {
			try {
				if (bis != null)
					bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String content = sb.toString();
		return content;
	}
}
