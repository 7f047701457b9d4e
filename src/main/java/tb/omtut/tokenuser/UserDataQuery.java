/*
 * Defines a GraphQL query for the Apollo runtime that fetches a user's course list by integer user
 * id, with activity counts and course details for each course, and turns the JSON reply into
 * immutable value objects. A caller creates an UserDataQuery through the constructor or Builder,
 * which wraps the id in Variables; the variables marshal it under the name userId for
 * QUERY_DOCUMENT. On reply, parse hands the source to the Apollo parser, which drives Data.Mapper;
 * that mapper reads the user_courses list and passes each item to User_course.Mapper, which in
 * turn calls the Activity_data and CourseData mappers. Each value class writes the same fields
 * back through its marshaller, indexing a shared static $responseFields array, and lazily caches
 * its toString and hashCode.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
 * Instances are immutable once constructed; operationId, queryDocument and name are identical for
 * every instance, and only the variables differ between queries.
 */
public final class UserDataQuery implements Query<UserDataQuery.Data, UserDataQuery.Data, UserDataQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a separate literal, so editing the query
   * text below leaves it unchanged and the two must be kept matched by hand.
   */
  public static final String OPERATION_ID = "7e40f082e5580bf2fb047a8010938fe04d399307351d2ceb14da68c94b847be1";

  /**
   * Minified once when the class is loaded, so every instance shares the same compact string; each
   * selected object asks for __typename because every value class below requires it in its
   * constructor.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userData($userId:Int!) {\n"
        + "  user_courses(user_id:$userId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    course_id\n"
        + "    child_name\n"
        + "    profile_image\n"
        + "    activity_data {\n"
        + "      __typename\n"
        + "      notes_count\n"
        + "      video_count\n"
        + "      exam_count\n"
        + "    }\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "      class_type\n"
        + "      semester\n"
        + "      arabic_name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance for all queries; name() always returns "userData", matching the operation
   * name in the document text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "userData";
    }
  };

  /**
   * The only per-instance state; it is fixed at construction, so a given query object always sends
   * the same id.
   */
  private final UserDataQuery.Variables variables;

  /**
   * Any int is accepted, including zero and negative values; no range check is made here.
   */
  public UserDataQuery(int userId) {
    variables = new UserDataQuery.Variables(userId);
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
  public UserDataQuery.Data wrapData(UserDataQuery.Data data) {
    return data;
  }

  @Override
  public UserDataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserDataQuery.Data> responseFieldMapper() {
    // A new mapper is created per call; it holds only nested mapper instances, with no parse state
    // kept between calls.
    return new UserDataQuery.Data.Mapper();
  }

  @Override
  public Response<UserDataQuery.Data> parse(BufferedSource source) throws IOException {
    // Delegates to the two-argument form with the library's default scalar adapters; this query
    // uses only the built-in String and Int scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UserDataQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this query itself to the library parser, whose response mapper turns the read fields
    // into Data; an IOException from the source reaches the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable helper that collects userId; each build() call creates a new immutable query from the
   * current value, so one builder can produce several queries.
   */
  public static final class Builder {
    /**
     * Starts at 0 because int fields default to zero, so build() without a prior userId(...) call
     * queries id 0.
     */
    private int userId;

    Builder() {
    }

    /**
     * Returns this so calls chain, for example builder().userId(42).build() yields a query whose
     * variables hold 42.
     */
    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public UserDataQuery build() {
      return new UserDataQuery(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, which keeps it out of Java serialization; it is filled once in the
     * constructor with the single "userId" entry, and LinkedHashMap preserves insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int userId;

    Variables(int userId) {
      this.userId = userId;
      // Autoboxes the id to Integer for the map view; the marshaller below writes from the int
      // field instead, so both must change together if the field changes.
      this.valueMap.put("userId", userId);
    }

    public int userId() {
      return userId;
    }

    @Override public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $userId variable in QUERY_DOCUMENT and the variableName bound
          // in Data's user_id argument, or the server will not see the value.
          writer.writeInt("userId", userId);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single user_courses field; Mapper builds it from the
   * reader and marshaller() writes it back.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry describes an optional list whose user_id argument is bound to the operation
     * variable userId rather than a literal; both marshaller() and Mapper address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("user_courses", "user_courses", new UnmodifiableMapBuilder<String, Object>(1)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is declared optional; equals and hashCode treat that case
     * explicitly.
     */
    final List<User_course> user_courses;

    /**
     * Filled on the first toString() call and reused afterwards, so the string is built at most
     * once per thread race rather than on every call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written; because both fields are volatile, a thread that reads
     * true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<User_course> user_courses) {
      this.user_courses = user_courses;
    }

    public List<User_course> user_courses() {
      return this.user_courses;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList receives the field descriptor, the list and a callback that writes each
          // element through its own marshaller, so elements are written in list order.
          writer.writeList($responseFields[0], user_courses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to User_course elements; the list handed to
              // writeList here is user_courses.
              for (User_course $item : (List<User_course>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes the list's own toString, which in turn uses each User_course's cached text.
        $toString = "Data{"
          + "user_courses=" + user_courses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof rejects null and every other type; equality then rests only on the list,
      // compared element by element through List.equals.
      if (o instanceof UserDataQuery.Data) {
        UserDataQuery.Data that = (UserDataQuery.Data) o;
        return ((this.user_courses == null) ? (that.user_courses == null) : this.user_courses.equals(that.user_courses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seeded as 1 and multiplied by 1000003 before the list hash is mixed in; with a null list
        // the result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (user_courses == null) ? 0 : user_courses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserDataQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every list element, since it holds no per-item
       * state.
       */
      final UserDataQuery.User_course.Mapper user_courseFieldMapper = new UserDataQuery.User_course.Mapper();

      @Override
      public UserDataQuery.Data map(ResponseReader reader) {
        // The ListReader callback runs per element, reading each item as an object whose fields
        // the nested mapper extracts.
        final List<User_course> user_courses = reader.readList($responseFields[0], new ResponseReader.ListReader<User_course>() {
          @Override
          public User_course read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<User_course>() {
              @Override
              public User_course read(ResponseReader reader) {
                return user_courseFieldMapper.map(reader);
              }
            });
          }
        });
        // The list, possibly null, goes straight into the constructor without copying.
        return new UserDataQuery.Data(user_courses);
      }
    }
  }

  /**
   * One element of the user_courses list, holding scalar fields plus two optional nested objects.
   */
  public static class User_course {
    /**
     * Indices are shared by marshaller() and Mapper.map(): 0 __typename, 1 id, 2 course_id, 3
     * child_name, 4 profile_image, 5 activity_data, 6 courseData. Reordering the array without
     * updating both would pair values with the wrong fields. Only __typename and course_id are
     * declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("child_name", "child_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profile_image", "profile_image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("activity_data", "activity_data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    /**
     * Primitive int because the field is non-optional; unlike id, it can never be null in an
     * instance.
     */
    final int course_id;

    final String child_name;

    final String profile_image;

    final Activity_data activity_data;

    final CourseData courseData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User_course(String __typename, Integer id, int course_id, String child_name,
        String profile_image, Activity_data activity_data, CourseData courseData) {
      // Utils.checkNotNull fails with the given message when the type name is missing, which lets
      // equals and hashCode call methods on __typename without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.course_id = course_id;
      this.child_name = child_name;
      this.profile_image = profile_image;
      this.activity_data = activity_data;
      this.courseData = courseData;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public int course_id() {
      return this.course_id;
    }

    public String child_name() {
      return this.child_name;
    }

    public String profile_image() {
      return this.profile_image;
    }

    public Activity_data activity_data() {
      return this.activity_data;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeString($responseFields[3], child_name);
          writer.writeString($responseFields[4], profile_image);
          // A missing nested object is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[5], activity_data != null ? activity_data.marshaller() : null);
          writer.writeObject($responseFields[6], courseData != null ? courseData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects contribute their own cached toString text.
        $toString = "User_course{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "course_id=" + course_id + ", "
          + "child_name=" + child_name + ", "
          + "profile_image=" + profile_image + ", "
          + "activity_data=" + activity_data + ", "
          + "courseData=" + courseData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserDataQuery.User_course) {
        UserDataQuery.User_course that = (UserDataQuery.User_course) o;
        // __typename is compared directly since the constructor forbids null, course_id uses == as
        // a primitive, and every other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && this.course_id == that.course_id
         && ((this.child_name == null) ? (that.child_name == null) : this.child_name.equals(that.child_name))
         && ((this.profile_image == null) ? (that.profile_image == null) : this.profile_image.equals(that.profile_image))
         && ((this.activity_data == null) ? (that.activity_data == null) : this.activity_data.equals(that.activity_data))
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in as h = (h * 1000003) ^ fieldHash in declaration order, with null
        // contributing 0; for example, course_id 7 XORs 7 into the running value. int overflow
        // wraps as Java arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= this.course_id;
        h *= 1000003;
        h ^= (child_name == null) ? 0 : child_name.hashCode();
        h *= 1000003;
        h ^= (profile_image == null) ? 0 : profile_image.hashCode();
        h *= 1000003;
        h ^= (activity_data == null) ? 0 : activity_data.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserDataQuery.User_course> {
      /**
       * Both nested mappers are built once per User_course.Mapper and reused for every list
       * element it maps.
       */
      final UserDataQuery.Activity_data.Mapper activity_dataFieldMapper = new UserDataQuery.Activity_data.Mapper();

      final UserDataQuery.CourseData.Mapper courseDataFieldMapper = new UserDataQuery.CourseData.Mapper();

      @Override
      public UserDataQuery.User_course map(ResponseReader reader) {
        // Reads follow the $responseFields order so each descriptor matches the value it extracts.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        // readInt yields an Integer; assigning it to int unboxes, so a null course_id throws
        // NullPointerException here rather than reaching the constructor.
        final int course_id = reader.readInt($responseFields[2]);
        final String child_name = reader.readString($responseFields[3]);
        final String profile_image = reader.readString($responseFields[4]);
        // The callback maps the nested object with the shared activity_data mapper; the same
        // pattern follows for courseData.
        final Activity_data activity_data = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Activity_data>() {
          @Override
          public Activity_data read(ResponseReader reader) {
            return activity_dataFieldMapper.map(reader);
          }
        });
        final CourseData courseData = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        // Arguments are passed in constructor order, which differs from nothing else but must stay
        // aligned with the reads above.
        return new UserDataQuery.User_course(__typename, id, course_id, child_name, profile_image, activity_data, courseData);
      }
    }
  }

  /**
   * Per-course activity counts; only the type name is required.
   */
  public static class Activity_data {
    /**
     * The three counts are nullable Ints, so a missing count stays null rather than becoming 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notes_count", "notes_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("video_count", "video_count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("exam_count", "exam_count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer notes_count;

    final Integer video_count;

    final Integer exam_count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Activity_data(String __typename, Integer notes_count, Integer video_count,
        Integer exam_count) {
      // Rejects a null type name up front, the invariant equals and hashCode rely on.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notes_count = notes_count;
      this.video_count = video_count;
      this.exam_count = exam_count;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer notes_count() {
      return this.notes_count;
    }

    public Integer video_count() {
      return this.video_count;
    }

    public Integer exam_count() {
      return this.exam_count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the $responseFields indices 0 to 3, with null counts passed through as
          // null.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], notes_count);
          writer.writeInt($responseFields[2], video_count);
          writer.writeInt($responseFields[3], exam_count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Activity_data{"
          + "__typename=" + __typename + ", "
          + "notes_count=" + notes_count + ", "
          + "video_count=" + video_count + ", "
          + "exam_count=" + exam_count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserDataQuery.Activity_data) {
        UserDataQuery.Activity_data that = (UserDataQuery.Activity_data) o;
        // __typename is compared directly; each count is compared null-safely, so two nulls count
        // as equal.
        return this.__typename.equals(that.__typename)
         && ((this.notes_count == null) ? (that.notes_count == null) : this.notes_count.equals(that.notes_count))
         && ((this.video_count == null) ? (that.video_count == null) : this.video_count.equals(that.video_count))
         && ((this.exam_count == null) ? (that.exam_count == null) : this.exam_count.equals(that.exam_count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With __typename "A" (hashCode 65) the first step gives 1000003 ^ 65 = 999938; each null
        // count then multiplies by 1000003 and XORs 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (notes_count == null) ? 0 : notes_count.hashCode();
        h *= 1000003;
        h ^= (video_count == null) ? 0 : video_count.hashCode();
        h *= 1000003;
        h ^= (exam_count == null) ? 0 : exam_count.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so a single instance can map any number of nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<UserDataQuery.Activity_data> {
      @Override
      public UserDataQuery.Activity_data map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer notes_count = reader.readInt($responseFields[1]);
        final Integer video_count = reader.readInt($responseFields[2]);
        final Integer exam_count = reader.readInt($responseFields[3]);
        // Values go straight into the constructor, which rejects a missing __typename.
        return new UserDataQuery.Activity_data(__typename, notes_count, video_count, exam_count);
      }
    }
  }

  /**
   * Per-course details such as course_name and semester; only the type name is required.
   */
  public static class CourseData {
    /**
     * course_name and arabic_name are Strings, class_type and semester are nullable Ints, and only
     * __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("class_type", "class_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String course_name;

    final Integer class_type;

    final Integer semester;

    final String arabic_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CourseData(String __typename, String course_name, Integer class_type, Integer semester,
        String arabic_name) {
      // The null check here is what allows equals and hashCode to call __typename methods
      // directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
      this.class_type = class_type;
      this.semester = semester;
      this.arabic_name = arabic_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String course_name() {
      return this.course_name;
    }

    public Integer class_type() {
      return this.class_type;
    }

    public Integer semester() {
      return this.semester;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the $responseFields indices 0 to 4, so string and int writers match each
          // descriptor's declared type.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], course_name);
          writer.writeInt($responseFields[2], class_type);
          writer.writeInt($responseFields[3], semester);
          writer.writeString($responseFields[4], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "course_name=" + course_name + ", "
          + "class_type=" + class_type + ", "
          + "semester=" + semester + ", "
          + "arabic_name=" + arabic_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserDataQuery.CourseData) {
        UserDataQuery.CourseData that = (UserDataQuery.CourseData) o;
        // __typename is compared directly; every other field is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name))
         && ((this.class_type == null) ? (that.class_type == null) : this.class_type.equals(that.class_type))
         && ((this.semester == null) ? (that.semester == null) : this.semester.equals(that.semester))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the other classes: each of the five fields in declaration order is mixed
        // into h with a multiply by 1000003 and an XOR, nulls adding 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        h *= 1000003;
        h ^= (class_type == null) ? 0 : class_type.hashCode();
        h *= 1000003;
        h ^= (semester == null) ? 0 : semester.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserDataQuery.CourseData> {
      @Override
      public UserDataQuery.CourseData map(ResponseReader reader) {
        // Reads follow the descriptor order and pass straight into the constructor, which rejects
        // a missing __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        final Integer class_type = reader.readInt($responseFields[2]);
        final Integer semester = reader.readInt($responseFields[3]);
        final String arabic_name = reader.readString($responseFields[4]);
        return new UserDataQuery.CourseData(__typename, course_name, class_type, semester, arabic_name);
      }
    }
  }
}
