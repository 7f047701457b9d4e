package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The backend's data (seeded from /backend/data.json, then changed by mutations) and its rules. */
public class Store {
    /** A file sent through an Upload variable. */
    public record Upload(String name, String type, byte[] bytes) {}

    /** A refusal that becomes a GraphQL error with these extensions (the app reads "category"). */
    public static class Fail extends RuntimeException {
        public final Map<String, Object> extensions = new LinkedHashMap<>();
        Fail(String message, String category) { super(message); extensions.put("category", category); }
        Fail(String message) { this(message, "user"); }
        static Fail validation(Map<String, Object> fields) {
            Fail f = new Fail("validation", "validation");
            f.extensions.put("validation", fields);
            return f;
        }
    }

    static final String[] KINDS = {null, "notes", "videos", "exams"}; // by activity_type
    static final String TAKEN = "The %s has already been taken.";

    final String base;
    final Map<String, Object> db;
    /** token -> user id, for /graphql/tokenuser */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** the last code issued per mobile or email as it was sent to forgetPassword (the SMS stand-in) */
    public final Map<String, Integer> lastOtp = new HashMap<>();
    final Map<String, int[]> otps = new HashMap<>(); // otp token -> {code, user id}
    final Set<Integer> mayReset = new HashSet<>();
    /** served files by path: /files/note-<id>.pdf and /uploads/<name> */
    public final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int uploads;

    @SuppressWarnings("unchecked")
    public Store(String base) {
        this.base = base;
        try (var in = Store.class.getResourceAsStream("/backend/data.json")) {
            db = (Map<String, Object>) plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/data.json", e);
        }
        for (var n : t("notes")) files.put("/files/note-" + n.get("id") + ".pdf", pdf(s(n.get("title")), i(n.get("pages"))));
    }

    // ---- helpers

    /** JSON to plain Java: maps, lists, strings, booleans, Integer (or Long) for whole numbers, else Double. */
    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (var x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (var x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        var n = p.getAsBigDecimal();
        if (n.stripTrailingZeros().scale() > 0) return n.doubleValue();
        try { return n.intValueExact(); } catch (ArithmeticException x) { return n.longValue(); }
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> t(String table) { return (List<Map<String, Object>>) db.get(table); }

    static int i(Object o) { return o == null ? 0 : o instanceof Number n ? n.intValue() : Integer.parseInt(o.toString().trim()); }
    static String s(Object o) { return o == null ? null : o.toString(); }
    static boolean blank(Object o) { return o == null || o.toString().isBlank(); }
    static boolean eq(Map<String, Object> m, String k, Object v) { return i(m.get(k)) == i(v); }

    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, src.get(k));
        return m;
    }

    static Map<String, Object> with(Map<String, Object> m, Object... kv) {
        for (int j = 0; j < kv.length; j += 2) m.put((String) kv[j], kv[j + 1]);
        return m;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    public Map<String, Object> find(String table, Object id) {
        for (var m : t(table)) if (eq(m, "id", id)) return m;
        return null;
    }

    Map<String, Object> need(String table, Object id, String what) {
        var m = find(table, id);
        if (m == null) throw new Fail(what + " not found.");
        return m;
    }

    Map<String, Object> add(String table, Object... kv) {
        var m = with(new LinkedHashMap<>(), kv);
        m.put("id", t(table).stream().mapToInt(x -> i(x.get("id"))).max().orElse(0) + 1);
        t(table).add(m);
        return m;
    }

    String url(String path) { return base + path; }
    static String today() { return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")); }

    /** A valid token for the user (for tests): an existing one, else a new one. */
    public synchronized String token(int userId) {
        for (var e : tokens.entrySet()) if (e.getValue() == userId) return e.getKey();
        return newToken(userId);
    }

    String newToken(int userId) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, userId);
        return tok;
    }

    String save(Object upload) {
        if (!(upload instanceof Upload u)) return null;
        String name = (blank(u.name()) ? "file" : u.name().replaceAll("[^A-Za-z0-9._-]", "_"));
        String path = "/uploads/" + (++uploads) + "-" + name;
        files.put(path, u.bytes());
        return url(path);
    }

    Map<String, Object> userBy(String mobileOrEmail) {
        if (blank(mobileOrEmail)) return null;
        String v = mobileOrEmail.trim();
        for (var u : t("users")) if (v.equals(u.get("mobile")) || v.equalsIgnoreCase(s(u.get("email")))) return u;
        return null;
    }

    /** Refuses an email or mobile that another user has, in the validation shape the app reads. */
    void unique(Object email, Object mobile, int self) {
        Map<String, Object> bad = new LinkedHashMap<>();
        for (var u : t("users")) {
            if (eq(u, "id", self)) continue;
            if (!blank(email) && email.toString().trim().equalsIgnoreCase(s(u.get("email")))) bad.put("email", List.of(String.format(TAKEN, "email")));
            if (!blank(mobile) && mobile.toString().trim().equals(u.get("mobile"))) bad.put("mobile", List.of(String.format(TAKEN, "mobile")));
        }
        if (!bad.isEmpty()) throw Fail.validation(bad);
    }

    // ---- views: what the schema's types hold, built from the data

    Map<String, Object> course(Object id) {
        var c = find("courses", id);
        return c == null ? null : pick(c, "id", "course_name", "arabic_name", "class_type", "semester");
    }

    Map<String, Object> subject(Object id, Object course, Object semester) {
        var s = find("subjects", id);
        if (s == null) return null;
        var m = with(pick(s, "subject_name", "arabic_name"), "subject_image", url("/images/subject-" + id + ".png"),
                "background_image", url("/images/subject-bg-" + id + ".png"));
        if (course != null) m.put("topics", topics(course, id, semester));
        return m;
    }

    List<Object> topics(Object course, Object subject, Object semester) {
        return where("topics", t -> eq(t, "course_id", course) && eq(t, "subject_id", subject) && eq(t, "semester", semester))
                .stream().map(this::topic).collect(Collectors.toList());
    }

    Map<String, Object> topic(Map<String, Object> t) {
        return t == null ? null : with(pick(t, "id", "course_id", "subject_id", "name", "arabic_name"),
                "topic_image", url("/images/topic-" + t.get("id") + ".png"));
    }

    Map<String, Object> adImage(Object id) {
        var a = find("ad_images", id);
        return a == null ? null : with(pick(a, "id", "title", "url"), "image", url("/images/ad-" + id + ".png"));
    }

    Map<String, Object> adVideo(Object id) {
        var a = find("ad_videos", id);
        return a == null ? null : pick(a, "id", "title", "vimeo_id");
    }

    Map<String, Object> video(Map<String, Object> v) {
        Object id = v.get("id");
        var r = where("ratings", x -> eq(x, "video_id", id));
        Double avg = r.isEmpty() ? null : Math.round(r.stream().mapToInt(x -> i(x.get("rating"))).average().orElse(0) * 10) / 10.0;
        int d = i(v.get("duration"));
        var rules = where("video_rules", x -> eq(x, "video_id", id)).stream().map(x -> with(
                pick(x, "id", "video_id", "ad_video_id", "ad_image_id", "rule_type", "title", "seconds"),
                "adVideoData", adVideo(x.get("ad_video_id")), "adImageData", adImage(x.get("ad_image_id")))).collect(Collectors.toList());
        return with(pick(v, "id", "course_id", "semester", "title", "vimeo_id", "arabic_name", "views"),
                "duration", String.format("%02d:%02d", d / 60, d % 60), "thumbnail", url("/images/video-" + id + ".png"),
                "avg_rating", avg, "courseData", course(v.get("course_id")), "subjectData", subject(v.get("subject_id"), null, null),
                "videoRules", rules);
    }

    List<Object> noteRules(Object noteId) {
        return where("note_rules", x -> eq(x, "note_id", noteId)).stream().map(x -> with(pick(x, "note_id"),
                "adImageData", adImage(x.get("ad_image_id")), "adVideoData", adVideo(x.get("ad_video_id")))).collect(Collectors.toList());
    }

    Map<String, Object> note(Map<String, Object> n) {
        return with(pick(n, "id", "subject_id", "course_id", "semester", "title", "arabic_name", "views"),
                "file", url("/files/note-" + n.get("id") + ".pdf"), "courseData", course(n.get("course_id")),
                "subjectData", subject(n.get("subject_id"), null, null), "noteRules", noteRules(n.get("id")));
    }

    Map<String, Object> exam(Map<String, Object> e) {
        return with(pick(e, "id", "subject_id", "course_id", "semester", "title", "arabic_name"),
                "courseData", course(e.get("course_id")), "subjectData", subject(e.get("subject_id"), null, null),
                "topicData", topic(find("topics", e.get("topic_id"))));
    }

    Map<String, Object> user(Map<String, Object> u, String token) {
        return with(pick(u, "id", "firstname", "lastname", "email", "mobile", "image", "is_notification"),
                "token", token, "user_courses", plans(u.get("id")));
    }

    List<Object> plans(Object userId) {
        return where("plans", p -> eq(p, "user_id", userId)).stream().map(this::plan).collect(Collectors.toList());
    }

    Map<String, Object> plan(Map<String, Object> p) {
        String[] names = {"notes_count", "video_count", "exam_count"};
        Map<String, Object> counts = new LinkedHashMap<>();
        for (int k = 1; k <= 3; k++) {
            int type = k;
            counts.put(names[k - 1], (int) where("activities", a -> eq(a, "plan_id", p.get("id")) && eq(a, "activity_type", type))
                    .stream().map(a -> i(a.get("activity_id"))).distinct().count());
        }
        return with(pick(p, "id", "course_id", "child_name", "profile_image"), "activity_data", counts,
                "courseData", course(p.get("course_id")));
    }

    /** A plan's recorded activity by type (notes, videos, exams; the app heads each type's first row), newest first,
     *  one entry per item; subject null means every subject. */
    List<Object> recent(int user, Object plan, Object subject, Object semester) {
        var list = where("activities", a -> eq(a, "user_id", user) && eq(a, "plan_id", plan)
                && (subject == null || eq(a, "subject_id", subject) && eq(a, "semester", semester)));
        Collections.reverse(list);
        list.sort(Comparator.comparingInt(a -> i(a.get("activity_type"))));
        Set<String> seen = new HashSet<>();
        List<Object> out = new ArrayList<>();
        for (var a : list) if (seen.add(a.get("activity_type") + "/" + a.get("activity_id"))) out.add(activity(a));
        return out;
    }

    /** A recorded activity; its id is the item's own id (the app opens the video or exam by it). */
    Map<String, Object> activity(Map<String, Object> a) {
        int type = i(a.get("activity_type"));
        var item = find(KINDS[type], a.get("activity_id"));
        var m = with(pick(a, "course_id", "subject_id", "semester", "activity_id", "activity_type"), "id", a.get("activity_id"),
                "activity_name", item.get("title"), "title", item.get("title"),
                "arabic_name", item.get("arabic_name") == null ? "" : item.get("arabic_name"),
                "subjectData", subject(a.get("subject_id"), null, null), "courseData", course(a.get("course_id")));
        if (type == 1) {
            m.put("file", url("/files/note-" + item.get("id") + ".pdf"));
            var rules = noteRules(item.get("id"));
            m.put("noteRules", rules.isEmpty() ? null : rules.get(0));
        }
        return m;
    }

    List<Object> notifications(int user) {
        var list = where("user_notifications", n -> eq(n, "user_id", user));
        Collections.reverse(list);
        return list.stream().map(n -> with(pick(n, "id", "status", "date"), "notificationData",
                pick(need("notifications", n.get("notification_id"), "Notification"), "title", "arabic_title", "message", "arabic_message")))
                .collect(Collectors.toList());
    }

    Map<String, Object> feedback(Map<String, Object> f) {
        var u = find("users", f.get("user_id"));
        return with(pick(f, "id", "title", "description", "reply", "posted_on", "rating"), "userData", u == null ? null : user(u, null));
    }

    List<Object> feedbacks(Predicate<Map<String, Object>> p) {
        var list = where("feedbacks", p);
        Collections.reverse(list);
        return list.stream().map(this::feedback).collect(Collectors.toList());
    }

    /** The user's answers to an exam: question id -> {question id, correct 0/1, keys...}. */
    Map<Integer, Map<String, Object>> answers(int user, Object exam) {
        Map<Integer, Map<String, Object>> m = new HashMap<>();
        for (var a : where("answers", a -> eq(a, "user_id", user) && eq(a, "exam_id", exam))) m.put(i(a.get("question_id")), a);
        return m;
    }

    static Set<Integer> keys(Object csv) {
        Set<Integer> set = new TreeSet<>();
        if (csv instanceof List<?> l) for (Object o : l) set.add(i(o));
        else if (!blank(csv)) for (String k : csv.toString().split(",")) if (!k.isBlank()) set.add(Integer.parseInt(k.trim()));
        return set;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> questions(Map<String, Object> exam) { return (List<Map<String, Object>>) exam.get("questions"); }

    // ---- the operations: one root field each; a = its arguments, me = the token's user (0 without one)

    public synchronized Object resolve(String field, Map<String, Object> a, int me) {
        int uid = a.containsKey("user_id") && a.get("user_id") != null ? i(a.get("user_id")) : me;
        switch (field) {
            case "translations": {
                List<Object> out = new ArrayList<>();
                for (Object o : (List<?>) db.get("translations")) {
                    var l = (List<?>) o;
                    out.add(with(new LinkedHashMap<>(), "keyword", l.get(0), "english", l.get(1), "arabic", l.get(2)));
                }
                return out;
            }
            case "quotes": return t("quotes").stream().limit(10).map(q -> pick(q, "id", "title", "arabic_title")).collect(Collectors.toList());
            case "sponsors":
                return t("sponsors").stream().map(x -> with(pick(x, "id", "title", "title_ar", "short_description", "short_description_ar"),
                        "logo", url("/images/sponsor-" + x.get("id") + ".png"))).collect(Collectors.toList());
            case "faqs": return t("faqs");
            case "popup_advertisement": {
                @SuppressWarnings("unchecked") var p = (Map<String, Object>) db.get("popup");
                return with(pick(p, "id"), "adImageData", adImage(p.get("ad_image_id")), "adVideoData", adVideo(p.get("ad_video_id")));
            }
            case "courses": return t("courses").stream().map(c -> course(c.get("id"))).collect(Collectors.toList());
            case "user_courses": return plans(uid);
            case "course_subjects":
                return where("course_subjects", c -> eq(c, "course_id", a.get("course_id"))).stream().map(c -> with(
                        pick(c, "subject_id", "course_id", "semester"), "subjectData", subject(c.get("subject_id"), c.get("course_id"), c.get("semester"))))
                        .collect(Collectors.toList());
            case "topics":
                return topics(a.get("course_id"), a.get("subject_id"), a.get("semester"));
            case "videos": return where("videos", lesson(a)).stream().map(this::video).collect(Collectors.toList());
            case "video_detail_new": return video(need("videos", a.get("id"), "Video"));
            case "notes_new":
                if (a.get("note_id") != null && i(a.get("note_id")) != 0)
                    return where("notes", n -> eq(n, "id", a.get("note_id"))).stream().map(this::note).collect(Collectors.toList());
                return where("notes", lesson(a)).stream().map(this::note).collect(Collectors.toList());
            case "exams": return where("exams", lesson(a)).stream().map(this::exam).collect(Collectors.toList());
            case "exam_details": {
                var exam = need("exams", a.get("exam_id"), "Exam");
                var given = answers(uid, exam.get("id"));
                List<Object> out = new ArrayList<>();
                for (var q : questions(exam)) {
                    var mine = given.get(i(q.get("id")));
                    Set<Integer> right = keys(q.get("answers")), chosen = mine == null ? Set.of() : keys(mine.get("keys"));
                    List<Object> options = new ArrayList<>();
                    int key = 0;
                    for (Object text : (List<?>) q.get("options")) {
                        key++;
                        options.add(with(new LinkedHashMap<>(), "key", key, "option", text, "is_answer", right.contains(key), "user_answer", chosen.contains(key)));
                    }
                    out.add(with(pick(q, "id", "question"), "options", options));
                }
                return out;
            }
            case "final_result": {
                var exam = need("exams", a.get("exam_id"), "Exam");
                var given = answers(uid, exam.get("id"));
                int correct = 0, marks = 0;
                for (var q : questions(exam)) {
                    var mine = given.get(i(q.get("id")));
                    if (mine != null && Boolean.TRUE.equals(mine.get("correct"))) { correct++; marks += i(q.get("marks")); }
                }
                return with(new LinkedHashMap<>(), "correct_answers", correct, "wrong_answers", questions(exam).size() - correct, "total_marks", marks);
            }
            case "recent_activities": return recent(uid, a.get("course_id"), a.get("subject_id"), a.get("semester"));
            case "recent_activity_lists_new": return recent(uid, a.get("course_id"), null, null);
            case "user_notifications": return notifications(a.get("id") != null ? i(a.get("id")) : me);
            case "user_notification_counts": {
                int user = a.get("id") != null ? i(a.get("id")) : me;
                return Map.of("count", where("user_notifications", n -> eq(n, "user_id", user) && i(n.get("status")) == 0).size());
            }
            case "guest_book": {
                // pages count from 0, as the app asks for them (0, 1, 2 ...); newest entries first
                int limit = Math.max(1, i(a.get("limit"))), page = Math.max(0, i(a.get("page")));
                var all = feedbacks(f -> true);
                return with(new LinkedHashMap<>(), "current_page", page,
                        "data", all.subList(Math.min(all.size(), page * limit), Math.min(all.size(), (page + 1) * limit)));
            }
            case "user_feedbacks": return feedbacks(f -> eq(f, "user_id", uid));
            case "verify_otp": {
                int[] o = otps.get(s(a.get("token")));
                if (o == null || o[0] != i(a.get("otp"))) throw new Fail("Invalid OTP.");
                otps.remove(s(a.get("token")));
                mayReset.add(o[1]);
                return Map.of("userDataMobile", user(find("users", o[1]), null));
            }

            case "login": {
                var u = blank(a.get("mobile")) ? userBy(s(a.get("email"))) : userBy(s(a.get("mobile")));
                if (u == null || !u.get("password").equals(a.get("password"))) throw new Fail("Invalid credentials.", "authentication");
                if (!blank(a.get("device_token"))) u.put("device_token", a.get("device_token"));
                return user(u, newToken(i(u.get("id"))));
            }
            case "signUp": {
                unique(a.get("email"), a.get("mobile"), 0);
                var u = add("users", "firstname", a.get("firstname"), "lastname", a.get("lastname"), "email", a.get("email"),
                        "mobile", s(a.get("mobile")).trim(), "password", a.get("password"), "image", null, "is_notification", 1,
                        "device_token", a.get("device_token"));
                return user(u, newToken(i(u.get("id"))));
            }
            case "forgetPassword": {
                String who = s(a.get("mobile"));
                var u = userBy(who);
                if (u == null) throw new Fail("No account found for this mobile number or email.");
                int code = 1000 + random.nextInt(9000);
                String tok = UUID.randomUUID().toString().replace("-", "");
                otps.put(tok, new int[]{code, i(u.get("id"))});
                lastOtp.put(who.trim(), code);
                System.out.println("[backend] OTP for " + who.trim() + ": " + code);
                return with(new LinkedHashMap<>(), "token", tok, "otp", code);
            }
            case "resetPassword": {
                var u = need("users", uid, "User");
                if (!mayReset.remove(uid)) throw new Fail("Verify the code first.");
                if (blank(a.get("password"))) throw Fail.validation(Map.of("password", List.of("The password field is required.")));
                u.put("password", a.get("password"));
                return user(u, null);
            }
            case "updateProfile": {
                var u = need("users", uid, "User");
                unique(a.get("email"), a.get("mobile"), uid);
                for (String k : List.of("firstname", "lastname", "email", "mobile", "is_notification"))
                    if (a.get(k) != null) u.put(k, a.get(k));
                return user(u, null);
            }
            case "updateImage": {
                var u = need("users", uid, "User");
                u.put("image", save(a.get("image")));
                return user(u, null);
            }
            case "addSingleCourse": {
                need("courses", a.get("course_id"), "Course");
                Map<String, Object> p;
                if (i(a.get("id")) == 0) {
                    p = add("plans", "user_id", uid, "course_id", a.get("course_id"), "child_name", a.get("child_name"), "profile_image", save(a.get("profile_image")));
                } else {
                    p = need("plans", a.get("id"), "Plan");
                    if (!eq(p, "user_id", uid)) throw new Fail("Plan not found.");
                    p.put("course_id", a.get("course_id"));
                    if (a.get("child_name") != null) p.put("child_name", a.get("child_name"));
                    if (a.get("profile_image") != null) p.put("profile_image", save(a.get("profile_image")));
                }
                return Map.of("id", p.get("id"));
            }
            case "addCourses": {
                need("users", uid, "User");
                List<Object> out = new ArrayList<>();
                for (Object o : (List<?>) a.getOrDefault("courses", List.of())) {
                    @SuppressWarnings("unchecked") var c = (Map<String, Object>) o;
                    need("courses", c.get("course_id"), "Course");
                    out.add(plan(add("plans", "user_id", uid, "course_id", c.get("course_id"), "child_name", c.get("child_name"),
                            "profile_image", save(c.get("profile_image")))));
                }
                return out;
            }
            case "remove_child_course": {
                var p = need("plans", a.get("id"), "Plan");
                if (me != 0 && !eq(p, "user_id", me)) throw new Fail("Plan not found.");
                var view = plan(p);
                t("plans").remove(p);
                t("activities").removeIf(x -> eq(x, "plan_id", p.get("id")));
                return view;
            }
            case "add_rating": {
                var v = need("videos", a.get("video_id"), "Video");
                int r = i(a.get("rating"));
                if (r < 1 || r > 5) throw Fail.validation(Map.of("rating", List.of("The rating must be between 1 and 5.")));
                t("ratings").removeIf(x -> eq(x, "video_id", v.get("id")) && eq(x, "user_id", uid));
                add("ratings", "user_id", uid, "video_id", v.get("id"), "rating", r);
                return video(v);
            }
            case "addRecentActivity": {
                int type = i(a.get("activity_type"));
                if (type < 1 || type > 3) throw new Fail("Unknown activity type.");
                var item = need(KINDS[type], a.get("activity_id"), "Activity");
                if (type < 3) item.put("views", i(item.get("views")) + 1);
                var rec = add("activities", "user_id", uid, "plan_id", i(a.get("plan_id")), "activity_type", type, "activity_id", item.get("id"),
                        "course_id", a.get("course_id"), "subject_id", a.get("subject_id"), "semester", a.get("semester"), "date", today());
                return activity(rec);
            }
            case "submit_answer": {
                var exam = need("exams", a.get("exam_id"), "Exam");
                var q = questions(exam).stream().filter(x -> eq(x, "id", a.get("exam_question_id"))).findFirst()
                        .orElseThrow(() -> new Fail("Question not found."));
                Set<Integer> chosen = keys(a.get("user_answer"));
                boolean right = !chosen.isEmpty() && chosen.equals(keys(q.get("answers")));
                t("answers").removeIf(x -> eq(x, "user_id", uid) && eq(x, "question_id", q.get("id")) && eq(x, "exam_id", exam.get("id")));
                add("answers", "user_id", uid, "exam_id", exam.get("id"), "question_id", q.get("id"), "keys", new ArrayList<>(chosen), "correct", right);
                return Map.of("answer", right ? 1 : 0);
            }
            case "update_notification": {
                for (var n : where("user_notifications", n -> eq(n, "user_id", uid)))
                    if (i(a.get("is_all")) == 1 || eq(n, "id", a.get("id"))) n.put("status", 1);
                return notifications(uid);
            }
            case "add_feedback": {
                need("users", uid, "User");
                if (blank(a.get("description"))) throw Fail.validation(Map.of("description", List.of("The description field is required.")));
                return feedback(add("feedbacks", "user_id", uid, "title", a.get("title"), "description", a.get("description"),
                        "rating", a.get("rating"), "reply", null, "posted_on", today()));
            }
            default: throw new Fail("Unknown field " + field + ".", "graphql");
        }
    }

    /** Filter for lessons (videos, notes, exams) by course, subject, semester and topic (topic 0: any). */
    Predicate<Map<String, Object>> lesson(Map<String, Object> a) {
        return x -> eq(x, "course_id", a.get("course_id")) && eq(x, "subject_id", a.get("subject_id"))
                && eq(x, "semester", a.get("semester")) && (i(a.get("topic_id")) == 0 || eq(x, "topic_id", a.get("topic_id")));
    }

    /** GET /videos/<id>: title and duration (seconds) of a lesson, ad or welcome video, or null. */
    public synchronized Map<String, Object> vimeo(String id) {
        for (String table : List.of("videos", "ad_videos", "welcome_videos"))
            for (var v : t(table)) if (id.equals(v.get("vimeo_id"))) return pick(v, "title", "duration");
        return null;
    }

    /** A small valid PDF with the given number of pages, each showing the title and its page number. */
    static byte[] pdf(String title, int pages) {
        List<String> objs = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
            String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[^A-Za-z0-9 .,:-]", "") + " - page " + (p + 1) + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.size(); k++) {
            offsets.add(out.length());
            out.append(k + 1).append(" 0 obj\n").append(objs.get(k)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
