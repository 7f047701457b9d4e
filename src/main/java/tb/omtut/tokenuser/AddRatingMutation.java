/*
 * Sends a GraphQL mutation through the Apollo Android runtime that passes three integer arguments
 * to the server's add_rating field, and turns the JSON reply into a tree of immutable value
 * objects. A caller builds the operation with the constructor or Builder; Apollo reads
 * queryDocument() and variables().marshaller() to write the request, then parse() hands the reply
 * stream to SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads fields by
 * index from its class's $responseFields array and calls nested Mappers (Add_rating, then
 * CourseData, SubjectData and a list of VideoRule, which in turn uses AdVideoData and
 * AdImageData). The marshaller() methods walk the same arrays in the same order to write objects
 * back out, and every value class caches its toString and hashCode on first use.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Both the data and wrapped-data type parameters are Data, which is why wrapData can return its
 * argument unchanged.
 */
public final class AddRatingMutation implements Mutation<AddRatingMutation.Data, AddRatingMutation.Data, AddRatingMutation.Variables> {
  /**
   * Returned as is by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text does not change it.
   */
  public static final String OPERATION_ID = "6f4f2d908a1709d73e222c95dca9e20969351e6ea8783a8ef80fcbff5ad3dd78";

  /**
   * Minified once, when the class is initialised. The selection set must line up with the
   * $responseFields arrays below: a field added here only reaches the value objects if it is also
   * added to the matching array, Mapper, constructor and marshaller. The three variables are
   * declared Int!, which matches the primitive int fields in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addRating($user_id:Int!, $video_id:Int!, $rating:Int!) {\n"
        + "  add_rating(user_id:$user_id, video_id:$video_id, rating:$rating) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    course_id\n"
        + "    semester\n"
        + "    title\n"
        + "    vimeo_id\n"
        + "    duration\n"
        + "    thumbnail\n"
        + "    views\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "    }\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      subject_name\n"
        + "    }\n"
        + "    videoRules {\n"
        + "      __typename\n"
        + "      id\n"
        + "      video_id\n"
        + "      ad_video_id\n"
        + "      ad_image_id\n"
        + "      rule_type\n"
        + "      title\n"
        + "      seconds\n"
        + "      adVideoData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        vimeo_id\n"
        + "      }\n"
        + "      adImageData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        url\n"
        + "        image\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name(); the string must match the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addRating";
    }
  };

  /**
   * Assigned once in the constructor and handed out by variables(); it is the only per-instance
   * state of the operation.
   */
  private final AddRatingMutation.Variables variables;

  /**
   * The arguments are primitives, so all three non-null variables are always present; no range
   * check is made here, and any int, including 0 or a negative rating, is sent as given.
   */
  public AddRatingMutation(int user_id, int video_id, int rating) {
    variables = new AddRatingMutation.Variables(user_id, video_id, rating);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddRatingMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper per call; the mapper holds only its nested mapper objects, with no state
   * carried from one response to the next.
   */
  @Override
  public ResponseFieldMapper<AddRatingMutation.Data> responseFieldMapper() {
    return new AddRatingMutation.Data.Mapper();
  }

  /**
   * Builder fields start at 0, so any setter left uncalled sends 0 for that argument.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Identity, because the wrapped type and the data type are the same class.
   */
  @Override public AddRatingMutation.Data wrapData(AddRatingMutation.Data data) {
    return data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON reply and builds Data through this operation's
   * responseFieldMapper(), returning it wrapped in a Response.
   */
  @Override
  public Response<AddRatingMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters; the document only uses the built-in Int and String types, so
   * no custom adapter is needed.
   */
  @Override public Response<AddRatingMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the three request arguments both as typed fields and as a name-to-value map, and writes
   * them to the request via marshaller().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists user_id, video_id, rating in that
     * order; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int user_id;

    private final int video_id;

    private final int rating;

    /**
     * Fills the typed fields and the map from the same arguments, so valueMap() and marshaller()
     * always report the same three values.
     */
    Variables(int user_id, int video_id, int rating) {
      this.user_id = user_id;
      this.video_id = video_id;
      this.rating = rating;
      // The int values are boxed to Integer when stored in the map.
      this.valueMap.put("user_id", user_id);
      this.valueMap.put("video_id", video_id);
      this.valueMap.put("rating", rating);
    }

    public int user_id() {
      return user_id;
    }

    public int video_id() {
      return video_id;
    }

    public int rating() {
      return rating;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view; the backing map is never changed after the constructor, so the
      // view stays fixed.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The keys written here must equal the variable names declared in QUERY_DOCUMENT ($user_id,
      // $video_id, $rating); a mismatch would leave a declared Int! variable without a value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("user_id", user_id);
          writer.writeInt("video_id", video_id);
          writer.writeInt("rating", rating);
        }
      };
    }
  }

  /**
   * Root of the reply: a single add_rating object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the add_rating field with its three arguments, each a map of kind Variable plus
     * variableName, so the runtime resolves the argument values from Variables by name. The true
     * flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("add_rating", "add_rating", new UnmodifiableMapBuilder<String, Object>(3)
          .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "user_id")
          .build())
          .put("video_id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "video_id")
          .build())
          .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "rating")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned null for add_rating; callers must check before use.
     */
    final AddRatingMutation.Add_rating add_rating;

    public Data(AddRatingMutation.Add_rating add_rating) {
      this.add_rating = add_rating;
    }

    public AddRatingMutation.Add_rating add_rating() {
      return this.add_rating;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null add_rating is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], add_rating != null ? add_rating.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused; two threads may both build it, but they produce equal
      // strings, and volatile makes the stored value visible to other threads.
      if ($toString == null) {
        $toString = "Data{"
          + "add_rating=" + add_rating
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.Data) {
        AddRatingMutation.Data that = (AddRatingMutation.Data) o;
        // Null-safe comparison: two Data objects with null add_rating are equal.
        return ((this.add_rating == null) ? (that.add_rating == null) : this.add_rating.equals(that.add_rating));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and memoized; the flag is set after $hashCode, so a reader that
      // sees the flag true also sees the stored hash. With a null add_rating, h = 1 * 1000003 ^ 0
      // = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (add_rating == null) ? 0 : add_rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * These three caches are transient and volatile: they are not serialized and are rebuilt
     * lazily, and they do not take part in equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.Data> {
      /**
       * Created once per Mapper and reused for every map call.
       */
      final AddRatingMutation.Add_rating.Mapper add_ratingFieldMapper = new AddRatingMutation.Add_rating.Mapper();

      @Override
      public AddRatingMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader maps the nested add_rating JSON object through
        // add_ratingFieldMapper; index 0 is the only entry in Data's $responseFields.
        final AddRatingMutation.Add_rating add_rating = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddRatingMutation.Add_rating>() {
          @Override
          public AddRatingMutation.Add_rating read(ResponseReader reader) {
            return add_ratingFieldMapper.map(reader);
          }
        });
        return new AddRatingMutation.Data(add_rating);
      }
    }
  }

  /**
   * The object returned by add_rating, with scalar fields, two optional nested objects and an
   * optional list of VideoRule.
   */
  public static class Add_rating {
    /**
     * The array order is the index contract used by marshaller() and Mapper.map(): index 0 is
     * __typename and index 11 is videoRules. The boolean is the optional flag: duration,
     * thumbnail, views, courseData, subjectData and videoRules may be null, while the first six
     * fields are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("views", "views", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videoRules", "videoRules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * id, course_id and semester are primitives because their fields are required; views below is
     * an Integer because it is optional.
     */
    final int id;

    final int course_id;

    final int semester;

    final String title;

    final String vimeo_id;

    final String duration;

    final String thumbnail;

    final Integer views;

    final AddRatingMutation.CourseData courseData;

    final AddRatingMutation.SubjectData subjectData;

    /**
     * Stored as given, by reference; the list is not copied, so changes made to it later through
     * another reference are also seen here.
     */
    final List<AddRatingMutation.VideoRule> videoRules;

    /**
     * The required strings __typename, title and vimeo_id go through Utils.checkNotNull, which
     * throws with the given message on null; the optional references may be null and are kept as
     * is.
     */
    public Add_rating(String __typename, int id, int course_id, int semester, String title,
        String vimeo_id, String duration, String thumbnail, Integer views,
        AddRatingMutation.CourseData courseData, AddRatingMutation.SubjectData subjectData,
        List<AddRatingMutation.VideoRule> videoRules) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.course_id = course_id;
      this.semester = semester;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
      this.duration = duration;
      this.thumbnail = thumbnail;
      this.views = views;
      this.courseData = courseData;
      this.subjectData = subjectData;
      this.videoRules = videoRules;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public int course_id() {
      return this.course_id;
    }

    public int semester() {
      return this.semester;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    public String duration() {
      return this.duration;
    }

    public String thumbnail() {
      return this.thumbnail;
    }

    public Integer views() {
      return this.views;
    }

    public AddRatingMutation.CourseData courseData() {
      return this.courseData;
    }

    public AddRatingMutation.SubjectData subjectData() {
      return this.subjectData;
    }

    public List<AddRatingMutation.VideoRule> videoRules() {
      return this.videoRules;
    }

    /**
     * Writes every field back in $responseFields order, using the same index for each field as the
     * Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeInt($responseFields[3], semester);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], vimeo_id);
          writer.writeString($responseFields[6], duration);
          writer.writeString($responseFields[7], thumbnail);
          // views is an Integer and may be null; it is passed through without unboxing.
          writer.writeInt($responseFields[8], views);
          // Nested objects are written as null when absent instead of calling a marshaller on a
          // null reference.
          writer.writeObject($responseFields[9], courseData != null ? courseData.marshaller() : null);
          writer.writeObject($responseFields[10], subjectData != null ? subjectData.marshaller() : null);
          // The ListWriter casts each item to VideoRule, so every element of videoRules must be a
          // VideoRule; a null list is passed to writeList as is.
          writer.writeList($responseFields[11], videoRules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AddRatingMutation.VideoRule) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached in the same way as in Data; the nested objects and the list contribute their own
        // toString output.
        $toString = "Add_rating{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "course_id=" + course_id + ", "
          + "semester=" + semester + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id + ", "
          + "duration=" + duration + ", "
          + "thumbnail=" + thumbnail + ", "
          + "views=" + views + ", "
          + "courseData=" + courseData + ", "
          + "subjectData=" + subjectData + ", "
          + "videoRules=" + videoRules
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.Add_rating) {
        AddRatingMutation.Add_rating that = (AddRatingMutation.Add_rating) o;
        // The required fields are compared directly because the constructor rejects null for them,
        // and the optional ones use null-safe checks; the list uses List.equals, which compares
        // elements in order.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.course_id == that.course_id
         && this.semester == that.semester
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.views == null) ? (that.views == null) : this.views.equals(that.views))
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData))
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData))
         && ((this.videoRules == null) ? (that.videoRules == null) : this.videoRules.equals(that.videoRules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in the next field. For example, with only
        // __typename contributing, h = (1 * 1000003) ^ __typename.hashCode(); every later field
        // repeats the multiply so that field order affects the result. Overflow simply wraps
        // around, as int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Primitive ints are XORed in directly, with no hashCode call.
        h ^= id;
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= semester;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= vimeo_id.hashCode();
        h *= 1000003;
        // A null optional field adds 0, which matches equals treating two nulls as equal.
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (views == null) ? 0 : views.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        h *= 1000003;
        h ^= (videoRules == null) ? 0 : videoRules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads one add_rating object by field index and delegates nested objects and list items to
     * the three mappers it holds.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.Add_rating> {
      final AddRatingMutation.CourseData.Mapper courseDataFieldMapper = new AddRatingMutation.CourseData.Mapper();

      final AddRatingMutation.SubjectData.Mapper subjectDataFieldMapper = new AddRatingMutation.SubjectData.Mapper();

      final AddRatingMutation.VideoRule.Mapper videoRuleFieldMapper = new AddRatingMutation.VideoRule.Mapper();

      @Override
      public AddRatingMutation.Add_rating map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer; assigning it to a primitive int unboxes it, so a null id,
        // course_id or semester in the reply throws a NullPointerException at this point.
        final int id = reader.readInt($responseFields[1]);
        final int course_id = reader.readInt($responseFields[2]);
        final int semester = reader.readInt($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final String vimeo_id = reader.readString($responseFields[5]);
        final String duration = reader.readString($responseFields[6]);
        final String thumbnail = reader.readString($responseFields[7]);
        // views stays boxed, so a null in the reply becomes a null field.
        final Integer views = reader.readInt($responseFields[8]);
        final AddRatingMutation.CourseData courseData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<AddRatingMutation.CourseData>() {
          @Override
          public AddRatingMutation.CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        final AddRatingMutation.SubjectData subjectData = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<AddRatingMutation.SubjectData>() {
          @Override
          public AddRatingMutation.SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        // For each list element, the ListItemReader reads a nested object and hands it to
        // videoRuleFieldMapper; the resulting list keeps the order of the reply.
        final List<AddRatingMutation.VideoRule> videoRules = reader.readList($responseFields[11], new ResponseReader.ListReader<AddRatingMutation.VideoRule>() {
          @Override
          public AddRatingMutation.VideoRule read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<AddRatingMutation.VideoRule>() {
              @Override
              public AddRatingMutation.VideoRule read(ResponseReader reader) {
                return videoRuleFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor repeats the null checks on the required strings, so a reply missing
        // __typename, title or vimeo_id fails here.
        return new AddRatingMutation.Add_rating(__typename, id, course_id, semester, title, vimeo_id, duration, thumbnail, views, courseData, subjectData, videoRules);
      }
    }
  }

  /**
   * The optional courseData object; only course_name is selected besides __typename.
   */
  public static class CourseData {
    /**
     * course_name is marked optional (true), so it may be null even when courseData itself is
     * present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String course_name;

    /**
     * Only __typename is checked for null, because course_name is optional.
     */
    public CourseData(String __typename, String course_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String course_name() {
      return this.course_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null course_name is written as a null string.
          writer.writeString($responseFields[1], course_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "course_name=" + course_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.CourseData) {
        AddRatingMutation.CourseData that = (AddRatingMutation.CourseData) o;
        // course_name is compared null-safely; __typename is compared directly because it is never
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // With a null course_name the second step XORs in 0.
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stateless: reads the two strings by index and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.CourseData> {
      @Override
      public AddRatingMutation.CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        return new AddRatingMutation.CourseData(__typename, course_name);
      }
    }
  }

  /**
   * The optional subjectData object; unlike CourseData, its name field is required.
   */
  public static class SubjectData {
    /**
     * Both entries are marked required (false), so a present subjectData must carry a non-null
     * subject_name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subject_name;

    /**
     * Both strings are checked, so a reply holding a subjectData without subject_name throws here
     * during mapping.
     */
    public SubjectData(String __typename, String subject_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String subject_name() {
      return this.subject_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subject_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubjectData{"
          + "__typename=" + __typename + ", "
          + "subject_name=" + subject_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.SubjectData) {
        AddRatingMutation.SubjectData that = (AddRatingMutation.SubjectData) o;
        // Both fields are known non-null, so plain equals is used without null guards.
        return this.__typename.equals(that.__typename)
         && this.subject_name.equals(that.subject_name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // subject_name.hashCode() is called without a guard, which relies on the constructor
        // check.
        h ^= subject_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads both strings by index; the null check itself happens in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.SubjectData> {
      @Override
      public AddRatingMutation.SubjectData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subject_name = reader.readString($responseFields[1]);
        return new AddRatingMutation.SubjectData(__typename, subject_name);
      }
    }
  }

  /**
   * One element of videoRules: required id and video_id, optional integers and title, and two
   * optional nested objects.
   */
  public static class VideoRule {
    /**
     * Index order for marshaller() and Mapper: 0 to 7 are scalars and 8 and 9 are adVideoData and
     * adImageData. Here title is optional, unlike title in Add_rating.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("video_id", "video_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ad_video_id", "ad_video_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ad_image_id", "ad_image_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rule_type", "rule_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("seconds", "seconds", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adVideoData", "adVideoData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adImageData", "adImageData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final int video_id;

    /**
     * ad_video_id, ad_image_id, rule_type and seconds are boxed Integers so that a missing value
     * can be kept as null.
     */
    final Integer ad_video_id;

    final Integer ad_image_id;

    final Integer rule_type;

    final String title;

    final Integer seconds;

    final AddRatingMutation.AdVideoData adVideoData;

    final AddRatingMutation.AdImageData adImageData;

    /**
     * Only __typename is null-checked; all the other reference fields are optional and stored as
     * given.
     */
    public VideoRule(String __typename, int id, int video_id, Integer ad_video_id,
        Integer ad_image_id, Integer rule_type, String title, Integer seconds,
        AddRatingMutation.AdVideoData adVideoData, AddRatingMutation.AdImageData adImageData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.video_id = video_id;
      this.ad_video_id = ad_video_id;
      this.ad_image_id = ad_image_id;
      this.rule_type = rule_type;
      this.title = title;
      this.seconds = seconds;
      this.adVideoData = adVideoData;
      this.adImageData = adImageData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public int video_id() {
      return this.video_id;
    }

    public Integer ad_video_id() {
      return this.ad_video_id;
    }

    public Integer ad_image_id() {
      return this.ad_image_id;
    }

    public Integer rule_type() {
      return this.rule_type;
    }

    public String title() {
      return this.title;
    }

    public Integer seconds() {
      return this.seconds;
    }

    public AddRatingMutation.AdVideoData adVideoData() {
      return this.adVideoData;
    }

    public AddRatingMutation.AdImageData adImageData() {
      return this.adImageData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], video_id);
          // The optional Integers are written as is, null included.
          writer.writeInt($responseFields[3], ad_video_id);
          writer.writeInt($responseFields[4], ad_image_id);
          writer.writeInt($responseFields[5], rule_type);
          writer.writeString($responseFields[6], title);
          writer.writeInt($responseFields[7], seconds);
          // Each absent nested object is written as a null object.
          writer.writeObject($responseFields[8], adVideoData != null ? adVideoData.marshaller() : null);
          writer.writeObject($responseFields[9], adImageData != null ? adImageData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoRule{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "video_id=" + video_id + ", "
          + "ad_video_id=" + ad_video_id + ", "
          + "ad_image_id=" + ad_image_id + ", "
          + "rule_type=" + rule_type + ", "
          + "title=" + title + ", "
          + "seconds=" + seconds + ", "
          + "adVideoData=" + adVideoData + ", "
          + "adImageData=" + adImageData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.VideoRule) {
        AddRatingMutation.VideoRule that = (AddRatingMutation.VideoRule) o;
        // Seven of the ten fields may be null and use null-safe comparison; __typename, id and
        // video_id are compared directly.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.video_id == that.video_id
         && ((this.ad_video_id == null) ? (that.ad_video_id == null) : this.ad_video_id.equals(that.ad_video_id))
         && ((this.ad_image_id == null) ? (that.ad_image_id == null) : this.ad_image_id.equals(that.ad_image_id))
         && ((this.rule_type == null) ? (that.rule_type == null) : this.rule_type.equals(that.rule_type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.seconds == null) ? (that.seconds == null) : this.seconds.equals(that.seconds))
         && ((this.adVideoData == null) ? (that.adVideoData == null) : this.adVideoData.equals(that.adVideoData))
         && ((this.adImageData == null) ? (that.adImageData == null) : this.adImageData.equals(that.adImageData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-and-XOR scheme as in Add_rating, over ten fields; each null optional
        // field adds 0 after the multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= video_id;
        h *= 1000003;
        h ^= (ad_video_id == null) ? 0 : ad_video_id.hashCode();
        h *= 1000003;
        h ^= (ad_image_id == null) ? 0 : ad_image_id.hashCode();
        h *= 1000003;
        h ^= (rule_type == null) ? 0 : rule_type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (seconds == null) ? 0 : seconds.hashCode();
        h *= 1000003;
        h ^= (adVideoData == null) ? 0 : adVideoData.hashCode();
        h *= 1000003;
        h ^= (adImageData == null) ? 0 : adImageData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per nested object type, reused across every list element this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.VideoRule> {
      final AddRatingMutation.AdVideoData.Mapper adVideoDataFieldMapper = new AddRatingMutation.AdVideoData.Mapper();

      final AddRatingMutation.AdImageData.Mapper adImageDataFieldMapper = new AddRatingMutation.AdImageData.Mapper();

      @Override
      public AddRatingMutation.VideoRule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As in Add_rating, a null id or video_id in the reply fails when unboxed into int.
        final int id = reader.readInt($responseFields[1]);
        final int video_id = reader.readInt($responseFields[2]);
        // The four optional integers stay boxed, so nulls pass through.
        final Integer ad_video_id = reader.readInt($responseFields[3]);
        final Integer ad_image_id = reader.readInt($responseFields[4]);
        final Integer rule_type = reader.readInt($responseFields[5]);
        final String title = reader.readString($responseFields[6]);
        final Integer seconds = reader.readInt($responseFields[7]);
        // The nested ad video object is mapped through the shared adVideoDataFieldMapper.
        final AddRatingMutation.AdVideoData adVideoData = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<AddRatingMutation.AdVideoData>() {
          @Override
          public AddRatingMutation.AdVideoData read(ResponseReader reader) {
            return adVideoDataFieldMapper.map(reader);
          }
        });
        // The nested ad image object is read the same way, through adImageDataFieldMapper.
        final AddRatingMutation.AdImageData adImageData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<AddRatingMutation.AdImageData>() {
          @Override
          public AddRatingMutation.AdImageData read(ResponseReader reader) {
            return adImageDataFieldMapper.map(reader);
          }
        });
        return new AddRatingMutation.VideoRule(__typename, id, video_id, ad_video_id, ad_image_id, rule_type, title, seconds, adVideoData, adImageData);
      }
    }
  }

  /**
   * The optional adVideoData object of a VideoRule; all four of its fields are required.
   */
  public static class AdVideoData {
    /**
     * Every entry is marked required (false), so a present adVideoData must have a non-null id,
     * title and vimeo_id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String vimeo_id;

    /**
     * All three strings are null-checked; id is a primitive and cannot be null.
     */
    public AdVideoData(String __typename, int id, String title, String vimeo_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], vimeo_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdVideoData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.AdVideoData) {
        AddRatingMutation.AdVideoData that = (AddRatingMutation.AdVideoData) o;
        // Every field is non-null, so equals needs no null guards.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four fields are combined in a fixed order; swapping title and vimeo_id would give a
        // different hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= vimeo_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads four fields by index; a null id in the reply fails when unboxed.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.AdVideoData> {
      @Override
      public AddRatingMutation.AdVideoData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        return new AddRatingMutation.AdVideoData(__typename, id, title, vimeo_id);
      }
    }
  }

  /**
   * The optional adImageData object of a VideoRule; url is its only optional field.
   */
  public static class AdImageData {
    /**
     * url is marked optional (true) while image is required (false), so the two string fields
     * follow different null rules.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String url;

    final String image;

    /**
     * __typename, title and image are null-checked; url is stored as given and may be null.
     */
    public AdImageData(String __typename, int id, String title, String url, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.url = url;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String url() {
      return this.url;
    }

    public String image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // A null url is written as a null string.
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdImageData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "url=" + url + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRatingMutation.AdImageData) {
        AddRatingMutation.AdImageData that = (AddRatingMutation.AdImageData) o;
        // url is the only field compared null-safely; the rest are guaranteed non-null by the
        // constructor.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.image.equals(that.image);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null url adds 0 at its step.
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads five fields by index and relies on the constructor for the null checks on the required
     * strings.
     */
    public static final class Mapper implements ResponseFieldMapper<AddRatingMutation.AdImageData> {
      @Override
      public AddRatingMutation.AdImageData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new AddRatingMutation.AdImageData(__typename, id, title, url, image);
      }
    }
  }

  /**
   * Mutable builder for the three arguments; each setter returns the builder itself, so calls can
   * be chained.
   */
  public static final class Builder {
    /**
     * All three fields start at 0 and keep that value if their setter is never called.
     */
    private int user_id;

    private int video_id;

    private int rating;

    Builder() {
    }

    /**
     * Calling a setter again simply overwrites the earlier value; no check is made on the number.
     */
    public Builder user_id(int user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder video_id(int video_id) {
      this.video_id = video_id;
      return this;
    }

    public Builder rating(int rating) {
      this.rating = rating;
      return this;
    }

    /**
     * Can be called more than once; each call copies the current int values into a new mutation,
     * so later setter calls do not change mutations built earlier.
     */
    public AddRatingMutation build() {
      return new AddRatingMutation(user_id, video_id, rating);
    }
  }
}
