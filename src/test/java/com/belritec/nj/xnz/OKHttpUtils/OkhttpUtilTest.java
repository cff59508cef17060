/*
 * Checks that OkhttpUtil.okHttpPost sends each outcome to its own CallBackString callback,
 * recorded by Recorder. A normal answer goes to onResponse with the JSON body, a refusal thrown by
 * the route goes to Errordata with a body that parses as ErrorBean, and an unknown path or a
 * stopped server goes to onFailure. The echo route returns what arrived, which also checks the
 * encoding of the fields, the query string and the signed-in user.
 */
package com.belritec.nj.xnz.OKHttpUtils;

import com.belritec.nj.xnz.AppTest;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OkhttpUtilTest extends AppTest {

    /** Records which of the three callbacks ran, and with what. */
    static class Recorder extends CallBackUtil.CallBackString {
        /**
         * Null until a callback has run; post waits on exactly that.
         */
        String kind;
        String body;

        @Override
        public void onFailure(Call call, Exception e) {
            // The body is left null here, which the missing-path case asserts.
            kind = "failure";
        }

        @Override
        public void onResponse(String response) {
            kind = "response";
            body = response;
        }

        @Override
        public void Errordata(String data) {
            kind = "error";
            body = data;
        }
    }

    private Recorder post(String path, Map<String, String> params) {
        final Recorder recorder = new Recorder();
        // The query part "?from=test" comes back among the echoed data, showing that it reaches
        // the route next to the form fields.
        OkhttpUtil.okHttpPost("https://api.app.example" + path + "?from=test", params, recorder);
        waitFor("a callback", () -> recorder.kind != null);
        return recorder;
    }

    @Test
    public void successErrorAndFailureGoToTheirOwnCallbacks() {
        // A request with fail "1" throws Failure with a code and a message; any other request
        // returns its form plus the signed-in phone, or "" without a user.
        server.route("/echo", call -> {
            if (call.param("fail").equals("1")) {
                throw new StandInServer.Failure("4008", "被拒绝");
            }
            Map<String, String> data = new HashMap<>(call.form);
            data.put("user", call.user() == null ? "" : call.user().get("phone").getAsString());
            return data;
        });
        // Signs in, so the echoed "user" is this phone.
        signIn("13800138000");
        Map<String, String> params = new HashMap<>();
        // A value with non-ASCII text, a space and an "&" tests that form encoding survives the
        // round trip.
        params.put("name", "值 1&2");

        Recorder ok = post("/echo", params);
        assertEquals("response", ok.kind);
        // A successful body is JSON whose "data" holds the route's returned map.
        Map<?, ?> data = (Map<?, ?>) new Gson().fromJson(ok.body, Map.class).get("data");
        assertEquals("值 1&2", data.get("name"));
        assertEquals("test", data.get("from"));
        assertEquals("13800138000", data.get("user"));

        params.put("fail", "1");
        Recorder refused = post("/echo", params);
        assertEquals("error", refused.kind);
        // The refusal's body carries the Failure's code and message as ErrorBean fields.
        ErrorBean bean = new Gson().fromJson(refused.body, ErrorBean.class);
        assertEquals("4008", bean.getCode());
        assertEquals("被拒绝", bean.getMsg());

        Recorder missing = post("/no/such/path", params);
        assertEquals("failure", missing.kind);
        assertNull(missing.body);

        // Once the server is stopped, even the known route ends in onFailure.
        server.stop();
        assertTrue(post("/echo", params).kind.equals("failure"));
    }
}
