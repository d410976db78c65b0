// Stand-in for the WeChat SDK, which no registry serves: hands a share on to the WeChat app as an Intent.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	/**
	 * checkSignature is ignored in this stub, whereas the real factory uses it to decide whether
	 * to verify the WeChat app's signature.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return id != null && id.equals(appId);
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				WXMediaMessage msg = req.message;
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setPackage("com.tencent.mm");
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, msg.title);
				intent.putExtra(Intent.EXTRA_TEXT, msg.description + " " + msg.mediaObject.webpageUrl);
				intent.putExtra("thumbData", msg.thumbData);
				intent.putExtra("transaction", req.transaction);
				intent.putExtra("scene", req.scene);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}
		};
	}
}
