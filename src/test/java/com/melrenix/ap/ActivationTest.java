/*
 * Runs MainActivity's activation request against a local ActivationServer and checks the form it
 * sent, then checks startup with no server. The sn field is checked by two Des3 decryptions:
 * InitConfiguration.PS, decrypted with a fixed key, yields the key for sn, whose plaintext must
 * equal the MD5 device ID.
 */
package com.melrenix.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import activation.ActivationServer;

import com.melrenix.ap.utils.Des3;
import com.melrenix.ap.utils.InitConfiguration;
import com.melrenix.ap.utils.SystemUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

	@Test
	public void startSendsDeviceToServerAndReportsSuccess() throws Exception {
		ActivationServer server = new ActivationServer();
		server.start();
		try {
			MainActivity activity = Screens.main().get();
			// The server's "1" reply is expected to appear in the status log as "status1".
			assertEquals("status1", Screens.awaitStatus());
			Map<String, String> form = server.lastForm();
			assertEquals("1001", form.get("channel"));
			assertEquals("1.0", form.get("versionname"));
			assertEquals("1", form.get("version"));
			// Uses PS as it stands after startup, since the activity replaces the default value.
			String secret = Des3.decodeValue("com.ytv.video.activity.MainFragment", InitConfiguration.PS);
			assertEquals(SystemUtils.getMd5UniqueID(activity), Des3.decodeValue(secret, form.get("sn")));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutServerReportsFailureQuietly() throws Exception {
		Screens.main();
		String status = Screens.awaitStatus();
		assertNotNull(status);
		// A failed request still logs a status line, but not the success value.
		assertNotEquals("status1", status);
	}
}
