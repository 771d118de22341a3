package droid.frame.utils.android;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jo.android.base.BaseApp;

public class AssetUtils {
	public String getText(String fileName) {
		AssetManager am = BaseApp.getContext()
				.getAssets();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(am.open(fileName));
			byte[] buf = new byte[1024 * 10];
			int len;
			while ((len = bis.read(buf)) != -1) {
				// Each chunk of up to 10 KB is collected; the bytes are decoded together with the
				// platform default charset.
				bos.write(buf, 0, len);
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
		return new String(bos.toByteArray());
	}
}
