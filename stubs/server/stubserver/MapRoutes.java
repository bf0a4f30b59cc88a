package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's web services that the AMap stand-in (stubs/libs/com/amap) asks: input tips, place search
 * by words and types or around a point, and the reverse geocode. They answer from the places of data/places.json
 * (name, address, type, province, city, district, township, adcode, lat/lon) in AMap's REST form
 * {status "1"/"0", info, infocode, ...}, locations written "lon,lat". Also the area code that the work-station
 * screen asks for the names of a located place.
 */
final class MapRoutes extends Routes {
    private final JsonArray places;

    MapRoutes(StubServer server) {
        super(server);
        places = server.read("places.json").getAsJsonArray();
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/v3/assistant/inputtips" -> tips(c);
            case "/v3/place/text" -> search(c, null);
            case "/v3/place/around" -> search(c, point(Store.text(c.args, "location")));
            case "/v3/geocode/regeo" -> regeo(c);
            case "/organize/xzqh/getXzqhdmByName" -> areaByNames(c);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Places whose name or address holds the words; the city, if one of the places', comes first. */
    private void tips(StubServer.Call c) throws IOException {
        String words = Store.text(c.args, "keywords");
        if (words == null) {
            refuse(c);
            return;
        }
        JsonArray tips = new JsonArray();
        for (JsonObject p : inCityFirst(matching(words, null), Store.text(c.args, "city"))) {
            JsonObject tip = new JsonObject();
            tip.addProperty("id", p.get("id").getAsString());
            tip.addProperty("name", p.get("name").getAsString());
            tip.addProperty("district", p.get("province").getAsString() + p.get("city").getAsString() + p.get("district").getAsString());
            tip.addProperty("adcode", p.get("adcode").getAsString());
            tip.addProperty("address", p.get("address").getAsString());
            tip.addProperty("location", location(p));
            tips.add(tip);
        }
        JsonObject answer = answer(tips.size());
        answer.add("tips", tips);
        StubServer.reply(c.ex, 200, answer);
    }

    /** A page of the places that match the words and types: within the radius nearest first, or the city's first. */
    private void search(StubServer.Call c, double[] centre) throws IOException {
        String words = Store.text(c.args, "keywords");
        String types = Store.text(c.args, "types");
        if (words == null && types == null && centre == null || c.path.endsWith("around") && centre == null) {
            refuse(c);
            return;
        }
        List<JsonObject> found = matching(words, types);
        if (centre != null) {
            double radius = Store.text(c.args, "radius") == null ? 3000 : Double.parseDouble(Store.text(c.args, "radius"));
            found.removeIf(p -> distance(centre, p) > radius);
            found.sort(Comparator.comparingDouble(p -> distance(centre, p)));
        } else {
            found = inCityFirst(found, Store.text(c.args, "city"));
        }
        int size = Store.text(c.args, "offset") == null ? 20 : Integer.parseInt(Store.text(c.args, "offset"));
        int page = Store.text(c.args, "page") == null ? 1 : Integer.parseInt(Store.text(c.args, "page"));
        JsonArray pois = new JsonArray();
        for (JsonObject p : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            JsonObject poi = new JsonObject();
            poi.addProperty("id", p.get("id").getAsString());
            poi.addProperty("name", p.get("name").getAsString());
            poi.addProperty("type", p.get("type").getAsString());
            poi.addProperty("address", p.get("address").getAsString());
            poi.addProperty("location", location(p));
            poi.addProperty("pname", p.get("province").getAsString());
            poi.addProperty("cityname", p.get("city").getAsString());
            poi.addProperty("adname", p.get("district").getAsString());
            poi.addProperty("adcode", p.get("adcode").getAsString());
            if (centre != null) {
                poi.addProperty("distance", String.valueOf(Math.round(distance(centre, p))));
            }
            pois.add(poi);
        }
        JsonObject answer = answer(found.size());
        answer.add("pois", pois);
        StubServer.reply(c.ex, 200, answer);
    }

    /** The address of the place nearest to the point. */
    private void regeo(StubServer.Call c) throws IOException {
        double[] at = point(Store.text(c.args, "location"));
        JsonObject nearest = null;
        for (JsonElement e : places) {
            if (at != null && (nearest == null || distance(at, e.getAsJsonObject()) < distance(at, nearest))) {
                nearest = e.getAsJsonObject();
            }
        }
        if (nearest == null) {
            refuse(c);
            return;
        }
        JsonObject parts = new JsonObject();
        for (String key : new String[]{"province", "city", "citycode", "district", "adcode", "township"}) {
            parts.add(key, nearest.get(key));
        }
        JsonObject found = new JsonObject();
        found.addProperty("formatted_address", nearest.get("province").getAsString() + nearest.get("city").getAsString()
                + nearest.get("district").getAsString() + nearest.get("address").getAsString());
        found.add("addressComponent", parts);
        JsonObject answer = answer(1);
        answer.add("regeocode", found);
        StubServer.reply(c.ex, 200, answer);
    }

    /** The work station that a fix names: the code of the area with the located province, city and district names. */
    private void areaByNames(StubServer.Call c) throws IOException {
        JsonArray level = server.areas;
        String code = null;
        for (String name : new String[]{Store.text(c.args, "shengXzqh"), Store.text(c.args, "shiXzqh"), Store.text(c.args, "quXzqh")}) {
            JsonObject found = null;
            for (JsonElement e : level == null || name == null ? new JsonArray() : level) {
                found = name.equals(Store.text(e.getAsJsonObject(), "xzqhmc")) ? e.getAsJsonObject() : found;
            }
            if (found == null) {
                break;
            }
            code = Store.text(found, "xzqhdm");
            level = found.getAsJsonArray("children");
        }
        if (code == null) {
            StubServer.fail(c, "未找到行政区划");
        } else {
            StubServer.ok(c, new JsonPrimitive(code));
        }
    }

    private List<JsonObject> matching(String words, String types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            boolean named = words == null || p.get("name").getAsString().contains(words) || p.get("address").getAsString().contains(words);
            boolean typed = types == null;
            for (String t : types == null ? new String[0] : types.split("\\|")) {
                typed |= !t.isEmpty() && p.get("type").getAsString().contains(t);
            }
            if (named && typed) {
                found.add(p);
            }
        }
        return found;
    }

    /** As AMap does, the city (name, code or adcode) puts its places first and keeps the others. */
    private static List<JsonObject> inCityFirst(List<JsonObject> found, String city) {
        List<JsonObject> sorted = new ArrayList<>(found);
        if (city != null) {
            sorted.sort(Comparator.comparing(p -> !(city.equals(p.get("city").getAsString()) || city.equals(p.get("citycode").getAsString())
                    || city.equals(p.get("adcode").getAsString()) || city.equals(p.get("district").getAsString()))));
        }
        return sorted;
    }

    private static JsonObject answer(int count) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("info", "OK");
        answer.addProperty("infocode", "10000");
        answer.addProperty("count", String.valueOf(count));
        return answer;
    }

    private static void refuse(StubServer.Call c) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("info", "INVALID_PARAMS");
        answer.addProperty("infocode", "20000");
        StubServer.reply(c.ex, 200, answer);
    }

    private static String location(JsonObject p) {
        return p.get("lon").getAsString() + "," + p.get("lat").getAsString();
    }

    /** {lat, lon} of "lon,lat", or null. */
    private static double[] point(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        return parts.length == 2 ? new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])} : null;
    }

    /** Metres between the point and the place (haversine). */
    private static double distance(double[] at, JsonObject p) {
        double lat1 = Math.toRadians(at[0]);
        double lat2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(p.get("lon").getAsDouble() - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
