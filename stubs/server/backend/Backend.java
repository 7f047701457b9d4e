// Stand-in for the app's GraphQL backend, which can't be had here: serves its schema over HTTP from seed data in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.ObjectTypeDefinition;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * POST /graphql/user and /graphql/tokenuser (JSON or GraphQL multipart), GET /videos/<vimeo id>, /media/*,
 * /files/<note>.pdf, /uploads/<name> and /images/<name>.png. Start with {@link #start(int)}.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Object> REFUSED = new LinkedHashMap<>();
    static {
        REFUSED.put("errors", List.of(Map.of("message", "Unauthenticated.")));
        REFUSED.put("data", null);
    }

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final String url;
    final Store store;
    final GraphQL graphql;

    Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(url);
        graphql = build();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static Backend start(int port) throws IOException { return new Backend(port); }

    /** "http://127.0.0.1:<port>", the value for the app's system property backend.url. */
    public String url() { return url; }

    /** The data and state (users, tokens, the last OTP per mobile or email, recorded activity ...). */
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) throws IOException {
        Backend b = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend running at " + b.url());
    }

    GraphQL build() throws IOException {
        String sdl;
        try (var in = Backend.class.getResourceAsStream("/backend/schema.graphqls")) {
            sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        TypeDefinitionRegistry reg = new SchemaParser().parse(sdl);
        DataFetcher<Object> root = env -> {
            Integer me = env.getGraphQlContext().get("user");
            return store.resolve(env.getField().getName(), env.getArguments(), me == null ? 0 : me);
        };
        var wiring = RuntimeWiring.newRuntimeWiring().scalar(GraphQLScalarType.newScalar().name("Upload")
                .description("a file of a multipart request").coercing(new Coercing<Object, Object>() {
                    @Override public Object serialize(Object o) { return String.valueOf(o); }
                    @Override public Object parseValue(Object o) { return o; }
                }).build());
        for (String type : List.of("Query", "Mutation"))
            reg.getType(type, ObjectTypeDefinition.class).ifPresent(t -> wiring.type(type, b -> {
                t.getFieldDefinitions().forEach(f -> b.dataFetcher(f.getName(), root));
                return b;
            }));
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(reg, wiring.build()))
                .defaultDataFetcherExceptionHandler(p -> {
                    Throwable e = p.getException();
                    var err = GraphqlErrorBuilder.newError().message(e.getMessage() == null ? e.toString() : e.getMessage())
                            .path(p.getPath()).location(p.getSourceLocation())
                            .extensions(e instanceof Store.Fail f ? f.extensions : Map.of("category", "internal")).build();
                    return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(err).build());
                }).build();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/graphql/user") || path.equals("/graphql/tokenuser")) {
                if (!ex.getRequestMethod().equals("POST")) { send(ex, 405, "text/plain", "POST only".getBytes()); return; }
                Integer user = null;
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) synchronized (store) { user = store.tokens.get(auth.substring(7).trim()); }
                Object answer = path.endsWith("tokenuser") && user == null ? REFUSED
                        : execute(request(ex), user);
                send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/videos/")) {
                String id = path.substring(8);
                var v = store.vimeo(id);
                if (v == null) { send(ex, 404, "application/json", "{\"error\":\"Video not found.\"}".getBytes()); return; }
                Map<String, Object> streams = new LinkedHashMap<>();
                streams.put("720p", url + "/media/" + id + ".mp4");
                streams.put("360p", url + "/media/" + id + "-360p.mp4");
                var json = Store.with(new LinkedHashMap<>(), "id", id, "title", v.get("title"), "duration", v.get("duration"), "streams", streams);
                send(ex, 200, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else {
                byte[] file;
                synchronized (store) { file = store.files.get(path); }
                if (file == null) send(ex, 404, "text/plain", "Not found".getBytes());
                else send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> execute(Map<String, Object> req, Integer user) {
        Map<String, Object> vars = (Map<String, Object>) req.get("variables");
        var input = ExecutionInput.newExecutionInput().query(String.valueOf(req.get("query")))
                .operationName((String) req.get("operationName")).variables(vars == null ? Map.of() : vars)
                .graphQLContext(user == null ? Map.of() : Map.of("user", user)).build();
        Map<String, Object> spec = graphql.execute(input).toSpecification();
        // every error carries extensions.category, which the app's error reader expects
        for (Object o : (List<Object>) spec.getOrDefault("errors", List.of())) {
            var err = (Map<String, Object>) o;
            Map<String, Object> ext = new LinkedHashMap<>((Map<String, Object>) err.getOrDefault("extensions", Map.of()));
            ext.putIfAbsent("category", "graphql");
            err.put("extensions", ext);
        }
        return spec;
    }

    /** The request as {query, operationName, variables}; a multipart body gets its files put in place of the mapped variables. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> request(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !bm.find()) return (Map<String, Object>) json(new String(body, StandardCharsets.UTF_8));
        // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and turned back into bytes
        String text = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        Map<String, String[]> parts = new HashMap<>(); // name -> {filename, content type, content}
        for (String part : text.split(Pattern.quote(delim))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head),
                    ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (name.find()) parts.put(name.group(1), new String[]{file.find() ? file.group(1) : null, ct.find() ? ct.group(1) : null, content});
        }
        var req = (Map<String, Object>) json(utf8(parts.get("operations")[2]));
        var map = (Map<String, Object>) json(utf8(parts.get("map")[2]));
        for (var e : map.entrySet()) {
            String[] p = parts.get(e.getKey());
            if (p == null) continue;
            var upload = new Store.Upload(p[0], p[1], p[2].getBytes(StandardCharsets.ISO_8859_1));
            for (Object target : (List<Object>) e.getValue()) put(req, target.toString().split("\\."), upload);
        }
        return req;
    }

    static String utf8(String latin1) { return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8); }

    static Object json(String s) { return Store.plain(JsonParser.parseString(s)); }

    /** Sets the value at a dotted path such as variables.courses.0.profile_image. */
    @SuppressWarnings("unchecked")
    static void put(Object node, String[] path, Object value) {
        for (int k = 0; k < path.length; k++) {
            boolean last = k == path.length - 1;
            if (node instanceof Map m) {
                if (last) m.put(path[k], value);
                else node = m.get(path[k]);
            } else if (node instanceof List l) {
                if (last) l.set(Integer.parseInt(path[k]), value);
                else node = l.get(Integer.parseInt(path[k]));
            }
        }
    }

    /** A 32x32 PNG in one colour picked from the name. */
    static byte[] png(String name) throws IOException {
        var img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        var out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
