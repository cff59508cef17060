/*
 * Part of the stand-in backend (see StandInServer): the shop paths (issue 8), from shop.json:
 * categories, carousels, shops (place, hours, tags, sales) and their items; creating an order and
 * the WeChat Pay request fields for it. Orders are kept on the user (user.orders).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static standin.AppConfigRoutes.text;

final class ShopRoutes {
    static final JsonObject DATA = StandInServer.seed("shop").getAsJsonObject();

    private ShopRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/xnzShopApi/index/getCategory", call -> {
            String menuId = call.param("menuId");
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> info = new LinkedHashMap<>();
            List<JsonObject> shops = all("shops");
            if (menuId.isEmpty()) {
                // The shop tab: menus, carousels, the shops near the caller (or the city centre),
                // then every other shop by page.
                JsonArray c = DATA.getAsJsonArray("center");
                boolean located = !call.param("latitude").isEmpty() && !call.param("longitude").isEmpty();
                double lat = located ? Double.parseDouble(call.param("latitude")) : c.get(0).getAsDouble();
                double lng = located ? Double.parseDouble(call.param("longitude")) : c.get(1).getAsDouble();
                shops.sort(Comparator.comparingDouble(s -> km(s, lat, lng)));
                List<JsonObject> near = shops.stream().filter(s -> km(s, lat, lng) <= DATA.get("nearbyKm").getAsDouble()).collect(Collectors.toList());
                shops.removeAll(near);
                data.put("city", located && !near.isEmpty() ? near.get(0).get("city").getAsString() : DATA.get("city").getAsString());
                data.put("menuList", DATA.get("menus"));
                data.put("bannerList", DATA.get("banners"));
                data.put("bannerList2", DATA.get("banners2"));
                info.put("localShopsVOList", near.stream().map(ShopRoutes::shopVO).collect(Collectors.toList()));
            } else {
                shops.removeIf(s -> !menuId.equals(s.get("menuId").getAsString()));
            }
            shops.sort(Comparator.comparingInt(s -> -s.get("sellCounts").getAsInt()));
            page(call, info, "otherShopsVOList", shops.stream().map(ShopRoutes::shopVO).collect(Collectors.toList()));
            data.put("localShopInfo", info);
            return data;
        });
        server.route("/xnzShopApi/index/search", call -> {
            String q = call.param("shopName");
            List<JsonObject> shops = all("shops");
            shops.removeIf(s -> !text(s, "shopName").contains(q)
                    && itemsOf(text(s, "shopId")).stream().noneMatch(i -> text(i, "itemName").contains(q)));
            shops.sort(Comparator.comparingInt(s -> -s.get("sellCounts").getAsInt()));
            Map<String, Object> info = new LinkedHashMap<>();
            page(call, info, "otherShopsVOList", shops.stream().map(ShopRoutes::shopVO).collect(Collectors.toList()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("localShopInfo", info);
            return data;
        });
        server.route("/xnzShopApi/shop/getShopInfo", call -> {
            JsonObject shop = shop(call.param("shopId"));
            JsonObject vo = shopVO(shop);
            for (String f : new String[]{"address", "phone", "hours", "images"}) {
                vo.add(f, shop.get(f));
            }
            vo.add("itemsList", StandInServer.GSON.toJsonTree(itemsOf(text(shop, "shopId")).stream().map(ShopRoutes::itemVO).collect(Collectors.toList())));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopInfoVO", vo);
            return data;
        });
        server.route("/xnzShopApi/items/getIteamsInfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopVIPCardVO", itemVO(item(call.param("itemsId"))));
            return data;
        });
        server.route("/orderApi/order/create", call -> {
            JsonObject user = call.requireUser();
            JsonObject item = item(call.param("itemSpecId"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "XD" + System.currentTimeMillis() + (int) (Math.random() * 900 + 100));
            order.addProperty("itemId", text(item, "itemId"));
            order.addProperty("amount", text(item, "priceDiscount"));
            order.addProperty("paid", false);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("startTime", LocalDate.now().toString());
            order.addProperty("endTime", LocalDate.now().plusDays(item.get("validDays").getAsInt()).toString());
            order.addProperty("recount", item.get("recount").getAsInt());
            order.add("records", new JsonArray());
            if (!user.has("orders")) {
                user.add("orders", new JsonArray());
            }
            user.getAsJsonArray("orders").add(order);
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("orderId", text(order, "orderId"));
            vo.put("totalAmount", text(item, "priceDiscount"));
            vo.put("amount", text(order, "amount"));
            vo.put("orderImage", text(item, "url"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderVO", vo);
            return data;
        });
        server.route("/orderApi/order/gotoPay", call -> {
            JsonObject order = OrderRoutes.order(call);
            if (order.get("paid").getAsBoolean()) {
                throw new StandInServer.Failure("9001", "订单已支付");
            }
            JsonObject item = item(text(order, "itemId"));
            if (!item.get("onSale").getAsBoolean()) {
                throw new StandInServer.Failure("8002", "此商品已下架");
            }
            if (item.get("stock").getAsInt() <= 0) {
                throw new StandInServer.Failure("8003", "此商品库存不足");
            }
            // The fields the app hands to the WeChat SDK, signed as WeChat Pay's app requests are.
            JsonObject pay = DATA.getAsJsonObject("pay");
            Map<String, String> map = new LinkedHashMap<>();
            map.put("appid", text(pay, "appid"));
            map.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            map.put("package", "Sign=WXPay");
            map.put("partnerid", text(pay, "partnerid"));
            // The prepay id is built here from the clock and the nonce, whereas in WeChat Pay's
            // app payment it is the prepay id returned by WeChat Pay's unified order call.
            map.put("prepayid", "wx" + System.currentTimeMillis() + map.get("noncestr").substring(0, 8));
            map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            map.put("sign", md5(map.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                    .collect(Collectors.joining("&")) + "&key=" + text(pay, "key")));
            order.addProperty("prepayId", map.get("prepayid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gotoPayMap", map);
            return data;
        });
    }

    static List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        DATA.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static JsonObject shop(String id) {
        return all("shops").stream().filter(s -> text(s, "shopId").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Failure("9001", "商家不存在"));
    }

    static JsonObject item(String id) {
        return all("items").stream().filter(s -> text(s, "itemId").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Failure("8002", "此商品已下架"));
    }

    /** The items a store sells or takes (its id among the item's shopIds). */
    static List<JsonObject> itemsOf(String shopId) {
        return all("items").stream().filter(i -> i.getAsJsonArray("shopIds").contains(new JsonPrimitive(shopId))).collect(Collectors.toList());
    }

    static JsonObject shopVO(JsonObject s) {
        JsonObject vo = new JsonObject();
        for (String f : new String[]{"shopId", "shopName", "sellCounts", "url", "remarkUrl"}) {
            vo.add(f, s.get(f));
        }
        vo.add("tagList", s.get("tags"));
        return vo;
    }

    static JsonObject itemVO(JsonObject i) {
        JsonObject vo = new JsonObject();
        for (String f : new String[]{"itemId", "itemName", "priceNormal", "priceDiscount", "rate", "value", "code", "url"}) {
            vo.add(f, i.get(f));
        }
        vo.addProperty("shopName", text(shop(i.getAsJsonArray("shopIds").get(0).getAsString()), "shopName"));
        // The introduction and the notes travel as JSON text, which the app parses a second time.
        vo.addProperty("content", i.get("content").toString());
        vo.addProperty("sellRemark", i.get("sellRemark").toString());
        return vo;
    }

    /** Puts page "page" (from 1) of list under name, and isLast 1 when no page follows. */
    static void page(StandInServer.Call call, Map<String, Object> into, String name, List<?> list) {
        int size = DATA.get("pageSize").getAsInt();
        int page = Math.max(1, call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page")));
        int from = Math.min(list.size(), (page - 1) * size);
        into.put(name, list.subList(from, Math.min(list.size(), from + size)));
        into.put("isLast", from + size >= list.size() ? 1 : 0);
    }

    private static double km(JsonObject s, double lat, double lng) {
        double dy = (s.get("lat").getAsDouble() - lat) * 111.2;
        double dx = (s.get("lng").getAsDouble() - lng) * 111.2 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
