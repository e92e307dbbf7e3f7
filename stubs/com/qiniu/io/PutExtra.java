// Stand-in for Qiniu cloud storage's com.qiniu.io.PutExtra: extra upload settings. The custom variables ("x:..."
// params) are not sent: the local storage takes only token, key and file.
package com.qiniu.io;

import java.util.Map;

public class PutExtra {
	public Map<String, String> params;
}
