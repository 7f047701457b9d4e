/*
 * Builds a GraphQL mutation for the Apollo runtime that sends seven integer arguments to
 * addRecentActivity and turns the reply into immutable value objects. A caller creates the
 * operation through the constructor or Builder, which stores the arguments in Variables. The
 * client reads queryDocument(), variables() and operationId() to form the request. On the way
 * back, parse() hands the body to SimpleOperationResponseParser, which walks Data.Mapper, then
 * AddRecentActivity.Mapper, then the CourseData and SubjectData mappers, each reading fields by
 * the index of its $responseFields table. Each marshaller writes the same tables in the same
 * order, so a table, its mapper, its marshaller and the query text must change together.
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
import java.util.Map;

import okio.BufferedSource;

public final class RecentActivityMutation implements Mutation<RecentActivityMutation.Data, RecentActivityMutation.Data, RecentActivityMutation.Variables> {
  /**
   * Constant identifier returned as-is by operationId(); it is tied to this operation and is not
   * built from the query text at runtime.
   */
  public static final String OPERATION_ID = "8e045cc630a217d12c069d33f61aad97deef80bbe149dc5450c2731c81c0a00b";

  /**
   * Minified once, when the class loads. The $ names declared here must match the keys that
   * Variables puts in valueMap and writes in its marshaller. The fields selected at each level,
   * __typename included, must match the $responseFields tables that the mappers read by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation recentActivity($userId:Int!, $activityId:Int!, $activityType:Int!, $courseId:Int!, $subjectId:Int!, $semester:Int!, $plan_id:Int!) {\n"
        + "  addRecentActivity(user_id:$userId, activity_id:$activityId, activity_type:$activityType, course_id:$courseId, subject_id:$subjectId, semester:$semester, plan_id:$plan_id) {\n"
        + "    __typename\n"
        + "    course_id\n"
        + "    subject_id\n"
        + "    semester\n"
        + "    activity_type\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "    }\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      subject_name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() returns the same operation name declared at the top of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "recentActivity";
    }
  };

  private final RecentActivityMutation.Variables variables;

  /**
   * Takes the arguments by position, in the order of the query's variable list; since they are
   * primitive ints, none can be null. Builder offers named setters for the same seven values.
   */
  public RecentActivityMutation(
      int userId,
      int activityId,
      int activityType,
      int courseId,
      int subjectId,
      int semester,
      int plan_id
  ) {
    variables = new RecentActivityMutation.Variables(userId,activityId,activityType,courseId,subjectId,semester,plan_id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call; that mapper builds its AddRecentActivity.Mapper,
    // which in turn holds the CourseData and SubjectData mappers.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation to the shared parser so it can use this class's field mappers on the
    // response body; reading failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that parses with ScalarTypeAdapters.DEFAULT. The query uses only
    // built-in Int and String scalars, so no custom adapters are involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the operation's data type and its wrapped type, so wrapping returns the same
    // instance unchanged.
    return data;
  }

  /**
   * Nested object selected as subjectData; it carries the type name and the subject name.
   */
  public static class SubjectData {
    /**
     * Both entries are marked non-nullable (false). The constructor therefore checks both strings,
     * while CourseData leaves its name unchecked.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subject_name;

    /**
     * Lazily built by toString(). Concurrent first calls may each build the string, but every
     * build yields the same text because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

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

    /**
     * Writes the fields in table order, using the same ResponseField entries the Mapper reads, so
     * a written object can be read back by the Mapper.
     */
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
      if (o instanceof SubjectData) {
        SubjectData that = (SubjectData) o;
        // Compares both strings without null guards, which relies on the constructor's non-null
        // checks for both fields.
        return this.__typename.equals(that.__typename)
         && this.subject_name.equals(that.subject_name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once per instance: start at 1, then for each field multiply by 1000003
      // and XOR in that field's hash. For example, __typename "A" (hash 65) gives 1000003 ^ 65 =
      // 999938 before the second step; int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubjectData> {
      @Override
      public SubjectData map(ResponseReader reader) {
        // Reads values by index into $responseFields, so reordering the table without updating
        // these indexes would pair values with the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String subject_name = reader.readString($responseFields[1]);
        return new SubjectData(__typename, subject_name);
      }
    }
  }

  public static class CourseData {
    /**
     * course_name is marked nullable (true), unlike subject_name in SubjectData. A missing course
     * name is stored as null instead of being rejected.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String course_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CourseData(String __typename, String course_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a null check, matching its nullable table entry.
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
      if (o instanceof CourseData) {
        CourseData that = (CourseData) o;
        // Null-aware comparison, since course_name may be null; two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.course_name == null ? that.course_name == null : this.course_name.equals(that.course_name));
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
        // A null course_name contributes 0 to the XOR step, so equal objects with null names still
        // hash alike.
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        return new CourseData(__typename, course_name);
      }
    }
  }

  /**
   * Result object of addRecentActivity. It holds four integer fields echoed by the server and two
   * nested objects that carry readable names.
   */
  public static class AddRecentActivity {
    /**
     * Every entry except __typename is nullable, so any of the four integers and either nested
     * object may be absent in a reply. Indexes 5 and 6 are objects, read and written through the
     * nested classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activity_type", "activity_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Integer, unlike the primitive ints in Variables, so that a null from the server can be
     * represented.
     */
    final Integer course_id;

    final Integer subject_id;

    final Integer semester;

    final Integer activity_type;

    final CourseData courseData;

    final SubjectData subjectData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddRecentActivity(String __typename, Integer course_id,
        Integer subject_id, Integer semester, Integer activity_type,
        CourseData courseData, SubjectData subjectData) {
      // Only __typename is checked; the other six fields accept null, matching their table
      // entries.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_id = course_id;
      this.subject_id = subject_id;
      this.semester = semester;
      this.activity_type = activity_type;
      this.courseData = courseData;
      this.subjectData = subjectData;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer course_id() {
      return this.course_id;
    }

    public Integer subject_id() {
      return this.subject_id;
    }

    public Integer semester() {
      return this.semester;
    }

    public Integer activity_type() {
      return this.activity_type;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], course_id);
          writer.writeInt($responseFields[2], subject_id);
          writer.writeInt($responseFields[3], semester);
          writer.writeInt($responseFields[4], activity_type);
          // A nested object is written through its own marshaller, or as null when it is absent.
          // Either way, the written shape mirrors what the Mapper reads at index 5.
          writer.writeObject($responseFields[5], courseData != null ? courseData.marshaller() : null);
          writer.writeObject($responseFields[6], subjectData != null ? subjectData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddRecentActivity{"
          + "__typename=" + __typename + ", "
          + "course_id=" + course_id + ", "
          + "subject_id=" + subject_id + ", "
          + "semester=" + semester + ", "
          + "activity_type=" + activity_type + ", "
          + "courseData=" + courseData + ", "
          + "subjectData=" + subjectData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddRecentActivity) {
        AddRecentActivity that = (AddRecentActivity) o;
        // Every nullable field uses the same null-aware pattern; the nested objects compare
        // through their own equals methods.
        return this.__typename.equals(that.__typename)
         && (this.course_id == null ? that.course_id == null : this.course_id.equals(that.course_id))
         && (this.subject_id == null ? that.subject_id == null : this.subject_id.equals(that.subject_id))
         && (this.semester == null ? that.semester == null : this.semester.equals(that.semester))
         && (this.activity_type == null ? that.activity_type == null : this.activity_type.equals(that.activity_type))
         && (this.courseData == null ? that.courseData == null : this.courseData.equals(that.courseData))
         && (this.subjectData == null ? that.subjectData == null : this.subjectData.equals(that.subjectData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR chain as the nested classes, with null fields
      // contributing 0. Nested objects contribute their own memoized hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (course_id == null) ? 0 : course_id.hashCode();
        h *= 1000003;
        h ^= (subject_id == null) ? 0 : subject_id.hashCode();
        h *= 1000003;
        h ^= (semester == null) ? 0 : semester.hashCode();
        h *= 1000003;
        h ^= (activity_type == null) ? 0 : activity_type.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddRecentActivity> {
      /**
       * Child mappers are created once per Mapper and reused for every nested object this Mapper
       * reads.
       */
      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      @Override
      public AddRecentActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer course_id = reader.readInt($responseFields[1]);
        final Integer subject_id = reader.readInt($responseFields[2]);
        final Integer semester = reader.readInt($responseFields[3]);
        final Integer activity_type = reader.readInt($responseFields[4]);
        // readObject gives the nested reader to this ObjectReader, which delegates to the shared
        // CourseData mapper.
        final CourseData courseData = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        final SubjectData subjectData = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        return new AddRecentActivity(__typename, course_id, subject_id, semester, activity_type, courseData, subjectData);
      }
    }
  }

  /**
   * Root of the response. It holds the single addRecentActivity field of the mutation's result.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each GraphQL argument of addRecentActivity to a variable name in
     * Variables.valueMap. For example, user_id reads variable userId, while plan_id reads a
     * variable of the same name. The field itself is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addRecentActivity", "addRecentActivity", new UnmodifiableMapBuilder<String, Object>(7)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("activity_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "activityId")
        .build())
        .put("activity_type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "activityType")
        .build())
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseId")
        .build())
        .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "subjectId")
        .build())
        .put("semester", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semester")
        .build())
        .put("plan_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "plan_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AddRecentActivity addRecentActivity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddRecentActivity addRecentActivity) {
      // Accepts null, because the root field is nullable in the table above.
      this.addRecentActivity = addRecentActivity;
    }

    public AddRecentActivity addRecentActivity() {
      return this.addRecentActivity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the single root field, delegating to AddRecentActivity's marshaller or writing
          // null when the result is absent.
          writer.writeObject($responseFields[0], addRecentActivity != null ? addRecentActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addRecentActivity=" + addRecentActivity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null results are equal; otherwise equality is decided by
        // AddRecentActivity.equals.
        return (this.addRecentActivity == null ? that.addRecentActivity == null : this.addRecentActivity.equals(that.addRecentActivity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field, the hash is 1 * 1000003 XOR the field hash. A null result therefore
      // gives exactly 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addRecentActivity == null) ? 0 : addRecentActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddRecentActivity.Mapper addRecentActivityFieldMapper = new AddRecentActivity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Entry point for response mapping. It reads the root object and hands its nested reader
        // to AddRecentActivity.Mapper.
        final AddRecentActivity addRecentActivity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddRecentActivity>() {
          @Override
          public AddRecentActivity read(ResponseReader reader) {
            return addRecentActivityFieldMapper.map(reader);
          }
        });
        return new Data(addRecentActivity);
      }
    }
  }

  /**
   * Holds the seven argument values and exposes them in two forms, a name-to-value map and a
   * marshaller; both must use the $ names from QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final int activityId;

    private final int activityType;

    private final int courseId;

    private final int subjectId;

    private final int semester;

    private final int plan_id;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates in the same order as the query's
     * variable declarations. The map is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId, int activityId, int activityType, int courseId, int subjectId,
        int semester, int plan_id) {
      this.userId = userId;
      this.activityId = activityId;
      this.activityType = activityType;
      this.courseId = courseId;
      this.subjectId = subjectId;
      this.semester = semester;
      this.plan_id = plan_id;
      // Keys are the query's variable names, not the GraphQL argument names. For example, the key
      // is userId, not user_id, because the argument map in Data.$responseFields refers to
      // variables by these names.
      this.valueMap.put("userId", userId);
      this.valueMap.put("activityId", activityId);
      this.valueMap.put("activityType", activityType);
      this.valueMap.put("courseId", courseId);
      this.valueMap.put("subjectId", subjectId);
      this.valueMap.put("semester", semester);
      this.valueMap.put("plan_id", plan_id);
    }

    public int userId() {
      return userId;
    }

    public int activityId() {
      return activityId;
    }

    public int activityType() {
      return activityType;
    }

    public int courseId() {
      return courseId;
    }

    public int subjectId() {
      return subjectId;
    }

    public int semester() {
      return semester;
    }

    public int plan_id() {
      return plan_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables an operation sends.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same seven names, in the same order as valueMap. Renaming a variable in the
          // query requires changing it here, in the constructor's map and in Data's argument map.
          writer.writeInt("userId", userId);
          writer.writeInt("activityId", activityId);
          writer.writeInt("activityType", activityType);
          writer.writeInt("courseId", courseId);
          writer.writeInt("subjectId", subjectId);
          writer.writeInt("semester", semester);
          writer.writeInt("plan_id", plan_id);
        }
      };
    }
  }

  /**
   * Mutable, fluent builder that gathers the seven values before creating the operation. Each
   * setter returns this, so calls can be chained.
   */
  public static final class Builder {
    /**
     * Every field defaults to 0 when its setter is never called, and build() passes that 0 to the
     * mutation without any check.
     */
    private int userId;

    private int activityId;

    private int activityType;

    private int courseId;

    private int subjectId;

    private int semester;

    private int plan_id;

    /**
     * Package-private; callers outside the package get an instance through
     * RecentActivityMutation.builder().
     */
    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder activityId(int activityId) {
      this.activityId = activityId;
      return this;
    }

    public Builder activityType(int activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder courseId(int courseId) {
      this.courseId = courseId;
      return this;
    }

    public Builder subjectId(int subjectId) {
      this.subjectId = subjectId;
      return this;
    }

    public Builder semester(int semester) {
      this.semester = semester;
      return this;
    }

    public Builder plan_id(int plan_id) {
      this.plan_id = plan_id;
      return this;
    }

    /**
     * Builds a new operation from the current field values. For example,
     * builder().userId(5).build() sends userId 5, and all six other variables are sent as 0.
     */
    public RecentActivityMutation build() {
      return new RecentActivityMutation(userId, activityId, activityType, courseId, subjectId, semester, plan_id);
    }
  }
}
