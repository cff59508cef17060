/*
 * Part of the stand-in backend (see StandInServer): the order paths (issue 9). Orders live on the
 * user (user.orders: orderId, itemId, amount, paid, createTime, startTime, endTime, recount = uses
 * left, records = sell records); their item, shops and rules come from shop.json (ShopRoutes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.AppConfigRoutes.text;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/xnzShopApi/order/getOrderInfo", call -> {
            JsonObject user = call.requireUser();
            String status = call.param("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonArray orders = user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                String s = status(o);
                // The "can be used" tab also holds the orders whose first day is still ahead.
                if (status.isEmpty() || s.equals(status) || (status.equals("00") && s.equals("10"))) {
                    Map<String, Object> row = details(o, false);
                    row.put("shopStatus", s);
                    rows.add(row);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            ShopRoutes.page(call, list, "orderInfoVOList", rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfoVOList", list);
            return data;
        });
        server.route("/shopApi/order/getOrderDetails", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderDetailsVO", details(order(call), true));
            return data;
        });
        server.route("/shopApi/order/orderConfirm", call -> {
            JsonObject order = order(call);
            switch (status(order)) {
                case "01":
                    throw new StandInServer.Failure("9001", "订单未支付，无法使用");
                case "11":
                    throw new StandInServer.Failure("9001", "订单已使用");
                case "20":
                    throw new StandInServer.Failure("9001", "订单已过期");
                case "10":
                    throw new StandInServer.Failure("9001", text(order, "startTime") + "起才可以使用");
                default:
                    break;
            }
            JsonObject store = ShopRoutes.shop(call.param("storeId"));
            JsonObject record = new JsonObject();
            record.addProperty("sellTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.addProperty("storeName", text(store, "shopName"));
            order.getAsJsonArray("records").add(record);
            order.addProperty("recount", order.get("recount").getAsInt() - 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderId", text(order, "orderId"));
            data.put("shopStatus", status(order));
            return data;
        });
    }

    /** The caller's order named by the orderId field, or a refusal. */
    static JsonObject order(StandInServer.Call call) {
        JsonObject user = call.requireUser();
        if (user.has("orders")) {
            for (JsonElement e : user.getAsJsonArray("orders")) {
                if (text(e.getAsJsonObject(), "orderId").equals(call.param("orderId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new StandInServer.Failure("9001", "订单不存在");
    }

    /** 01 unpaid, 11 used up, 20 expired, 10 not started yet, 00 can be used. */
    static String status(JsonObject o) {
        String today = LocalDate.now().toString();
        if (!o.get("paid").getAsBoolean()) {
            return "01";
        }
        if (o.get("recount").getAsInt() <= 0) {
            return "11";
        }
        if (today.compareTo(text(o, "endTime")) > 0) {
            return "20";
        }
        return today.compareTo(text(o, "startTime")) < 0 ? "10" : "00";
    }

    private static Map<String, Object> details(JsonObject o, boolean full) {
        JsonObject item = ShopRoutes.item(text(o, "itemId"));
        JsonArray ids = item.getAsJsonArray("shopIds");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", text(o, "orderId"));
        d.put("itemName", text(item, "itemName"));
        d.put("shopName", text(ShopRoutes.shop(ids.get(0).getAsString()), "shopName"));
        d.put("payAmount", text(o, "amount"));
        d.put("orderImage", text(item, "url"));
        d.put("startTime", text(o, "startTime"));
        d.put("endTime", text(o, "endTime"));
        if (full) {
            List<Map<String, Object>> stores = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject s = ShopRoutes.shop(id.getAsString());
                Map<String, Object> store = new LinkedHashMap<>();
                store.put("storeId", text(s, "shopId"));
                store.put("storeName", text(s, "shopName"));
                store.put("storeAddress", text(s, "address"));
                store.put("storePhone", text(s, "phone"));
                store.put("remarkUrl", text(s, "remarkUrl"));
                stores.add(store);
            }
            d.put("shopId", ids.get(0).getAsString());
            d.put("storeVO", stores.get(0));
            d.put("storeVOList", stores);
            d.put("recount", o.get("recount").getAsInt());
            d.put("itemContent", item.get("content").toString());
            d.put("remark", item.get("sellRemark").toString());
            d.put("orderSellRecordVOList", o.get("records"));
        }
        return d;
    }
}
