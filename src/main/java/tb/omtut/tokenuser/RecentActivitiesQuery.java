/*
 * Describes a GraphQL query that fetches the recent activities for a user, subject, semester and
 * plan, together with the types that hold its variables and its parsed result. A caller creates an
 * instance through the constructor or through Builder, and either path packs four ints into one
 * Variables object; queryDocument and operationId expose the query text and its ID. Parsing goes
 * through SimpleOperationResponseParser, which uses Data.Mapper, which maps each list item with
 * Recent_activity.Mapper and its nested SubjectData and CourseData mappers. Each result type also
 * has a marshaller that writes its fields back in the same $responseFields order used to read
 * them, and each memoizes its toString and hashCode.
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
 * Uses Data both as the raw result type and as the wrapped result type, so wrapData below has
 * nothing to convert.
 */
public final class RecentActivitiesQuery implements Query<RecentActivitiesQuery.Data, RecentActivitiesQuery.Data, RecentActivitiesQuery.Variables> {
  /**
   * Returned by operationId(). It is a literal and is not computed from QUERY_DOCUMENT, so editing
   * the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "24d77c5d601f8078a77a577f64b6b3842462c33e8c0ca7ddd01d6602be5eb0f3";

  /**
   * Minified once, when the class loads. The planId variable is passed as the course_id argument,
   * which matches the argument map in Data.$responseFields. The fields selected here have to line
   * up with the ResponseField arrays of the nested classes, because the mappers read the response
   * by those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query recentActivities($userId:Int!, $subjectId:Int!, $semester:Int!, $planId:Int!) {\n"
        + "  recent_activities(user_id:$userId, subject_id:$subjectId, semester:$semester, course_id:$planId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    course_id\n"
        + "    activity_name\n"
        + "    activity_id\n"
        + "    arabic_name\n"
        + "    activity_type\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      subject_name\n"
        + "    }\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "recentActivities";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final RecentActivitiesQuery.Variables variables;

  /**
   * The four ints are passed through unchecked, so zero and negative values are accepted as they
   * are.
   */
  public RecentActivitiesQuery(int userId, int subjectId, int semester, int planId) {
    variables = new RecentActivitiesQuery.Variables(userId, subjectId, semester, planId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RecentActivitiesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RecentActivitiesQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call, and each one builds its own nested mappers.
    return new RecentActivitiesQuery.Data.Mapper();
  }

  /**
   * Each call returns a new Builder whose four fields all start at 0.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RecentActivitiesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON from source and maps it through responseFieldMapper(),
    // converting any custom scalars with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RecentActivitiesQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the default adapters. That is enough here because the query selects only String, Int
    // and object fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public RecentActivitiesQuery.Data wrapData(RecentActivitiesQuery.Data data) {
    // Returns the same object, because Data is both the raw result type and the wrapped result
    // type.
    return data;
  }

  /**
   * The courseData object nested in one activity. Its __typename is required, while course_name
   * may be null because its descriptor passes true for optional.
   */
  public static class CourseData {
    /**
     * Position matters here. Both the marshaller and the Mapper address fields by index, with 0
     * for __typename and 1 for course_name, so reordering this array changes what is read and
     * written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String course_name;

    public CourseData(String __typename, final String course_name) {
      // Rejects a null __typename when the object is built. course_name is stored as given and may
      // be null.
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
          // Writes the fields in the same order the Mapper reads them, so a value written here and
          // read back gives an equal CourseData.
          writer.writeString($responseFields[0], CourseData.this.__typename);
          writer.writeString($responseFields[1], CourseData.this.course_name);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then cached. The fields are final, so the cached text always
      // matches the current values.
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
        // __typename is never null after construction, so it is compared directly. course_name is
        // compared in a null-aware way, so two objects that both have a null name are equal.
        return this.__typename.equals(that.__typename)
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. For example, with __typename "A" the hash of "A" is 65, so
      // h becomes 1000003 ^ 65 = 1000066. That value is multiplied by 1000003 and a null
      // course_name then XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * These cache fields are transient, so Java serialization leaves them out. They are volatile,
     * so a value cached by one thread is visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        // If the response holds a null __typename, the constructor rejects it and mapping fails.
        return new CourseData(__typename, course_name);
      }
    }
  }

  /**
   * The subjectData object nested in one activity. Unlike CourseData, both of its fields are
   * required, because both descriptors pass false for optional.
   */
  public static class SubjectData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.emptyList())
    };

    final String __typename;

    final String subject_name;

    public SubjectData(String __typename, String subject_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing subject_name in the response makes the constructor reject it, so mapping the
      // whole activity fails. A null courseData name is allowed.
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
          writer.writeString($responseFields[0], SubjectData.this.__typename);
          writer.writeString($responseFields[1], SubjectData.this.subject_name);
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
        // Neither field can be null after construction, so both are compared with plain equals.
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
        // This follows the same multiply-then-XOR pattern as CourseData, but with no null check,
        // because subject_name is always present.
        h ^= subject_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SubjectData> {
      @Override
      public SubjectData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subject_name = reader.readString($responseFields[1]);
        return new SubjectData(__typename, subject_name);
      }
    }
  }

  /**
   * One entry of the recent_activities list. Only __typename is required; every other scalar
   * field, and both nested objects, may be null.
   */
  public static class Recent_activity {
    /**
     * The indices 0 to 8 are used by position in the marshaller and the Mapper. Indices 7 and 8
     * are object fields, which their own mappers fill in.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
      ResponseField.forInt("course_id", "course_id", null, true, Collections.emptyList()),
      ResponseField.forString("activity_name", "activity_name", null, true, Collections.emptyList()),
      ResponseField.forInt("activity_id", "activity_id", null, true, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList()),
      ResponseField.forInt("activity_type", "activity_type", null, true, Collections.emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final Integer course_id;

    final String activity_name;

    final Integer activity_id;

    final String arabic_name;

    final Integer activity_type;

    final SubjectData subjectData;

    final CourseData courseData;

    public Recent_activity(String __typename, Integer id, Integer course_id, String activity_name,
        Integer activity_id, String arabic_name, Integer activity_type, SubjectData subjectData,
        CourseData courseData) {
      // Only __typename is checked. Every other argument, including the nested objects, is stored
      // as given and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.course_id = course_id;
      this.activity_name = activity_name;
      this.activity_id = activity_id;
      this.arabic_name = arabic_name;
      this.activity_type = activity_type;
      this.subjectData = subjectData;
      this.courseData = courseData;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public Integer course_id() {
      return this.course_id;
    }

    public String activity_name() {
      return this.activity_name;
    }

    public Integer activity_id() {
      return this.activity_id;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public Integer activity_type() {
      return this.activity_type;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Recent_activity.this.__typename);
          writer.writeInt($responseFields[1], Recent_activity.this.id);
          writer.writeInt($responseFields[2], Recent_activity.this.course_id);
          writer.writeString($responseFields[3], Recent_activity.this.activity_name);
          writer.writeInt($responseFields[4], Recent_activity.this.activity_id);
          writer.writeString($responseFields[5], Recent_activity.this.arabic_name);
          writer.writeInt($responseFields[6], Recent_activity.this.activity_type);
          // An absent nested object is written as null, rather than calling marshaller() on a null
          // reference.
          writer.writeObject($responseFields[7], Recent_activity.this.subjectData != null ? Recent_activity.this.subjectData.marshaller() : null);
          writer.writeObject($responseFields[8], Recent_activity.this.courseData != null ? Recent_activity.this.courseData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Recent_activity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "course_id=" + course_id + ", "
          + "activity_name=" + activity_name + ", "
          + "activity_id=" + activity_id + ", "
          + "arabic_name=" + arabic_name + ", "
          + "activity_type=" + activity_type + ", "
          + "subjectData=" + subjectData + ", "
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
      if (o instanceof Recent_activity) {
        Recent_activity that = (Recent_activity) o;
        // Each nullable field is compared in a null-aware way. The nested objects use their own
        // equals methods, so two activities are equal only if their subject data and course data
        // are equal too.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.course_id == null) ? (that.course_id == null) : this.course_id.equals(that.course_id))
         && ((this.activity_name == null) ? (that.activity_name == null) : this.activity_name.equals(that.activity_name))
         && ((this.activity_id == null) ? (that.activity_id == null) : this.activity_id.equals(that.activity_id))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && ((this.activity_type == null) ? (that.activity_type == null) : this.activity_type.equals(that.activity_type))
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData))
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with a multiply by 1000003 followed by an XOR, and a null field
      // adds 0. This keeps the hash consistent with equals, which treats two null fields as equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (course_id == null) ? 0 : course_id.hashCode();
        h *= 1000003;
        h ^= (activity_name == null) ? 0 : activity_name.hashCode();
        h *= 1000003;
        h ^= (activity_id == null) ? 0 : activity_id.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (activity_type == null) ? 0 : activity_type.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Recent_activity> {
      /**
       * The nested mappers are created once for each Recent_activity.Mapper and then reused for
       * every item in the list, rather than being created for each activity.
       */
      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      @Override
      public Recent_activity map(ResponseReader reader) {
        // Reads the fields in descriptor order, so the indices here must stay in step with
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer course_id = reader.readInt($responseFields[2]);
        final String activity_name = reader.readString($responseFields[3]);
        final Integer activity_id = reader.readInt($responseFields[4]);
        final String arabic_name = reader.readString($responseFields[5]);
        final Integer activity_type = reader.readInt($responseFields[6]);
        // Hands the nested object to the shared SubjectData mapper through a reader scoped to that
        // object. The CourseData read below follows the same pattern.
        final SubjectData subjectData = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        final CourseData courseData = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        // The constructor enforces the one required field. If __typename is missing, the whole
        // list item fails to map.
        return new Recent_activity(__typename, id, course_id, activity_name, activity_id, arabic_name, activity_type, subjectData, courseData);
      }
    }
  }

  /**
   * The top-level result. It holds the recent_activities list, which may be null because its
   * descriptor passes true for optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument entry is marked with kind Variable and gives the variable name to substitute.
     * The user_id, subject_id and semester arguments take the variables of matching names, and
     * course_id takes planId. The map sizes, 4 and 2, are only capacity hints for the builder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("recent_activities", "recent_activities", new UnmodifiableMapBuilder<String, Object>(4)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "subjectId")
        .build())
        .put("semester", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semester")
        .build())
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "planId")
        .build())
      .build(), true, Collections.emptyList())
    };

    final List<Recent_activity> recent_activities;

    public Data(List<Recent_activity> recent_activities) {
      // The list is stored as the mapper produced it, so it may be null.
      this.recent_activities = recent_activities;
    }

    public List<Recent_activity> recent_activities() {
      return this.recent_activities;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is written as an object through that item's own marshaller, so nested fields
          // come out in their descriptor order.
          writer.writeList($responseFields[0], Data.this.recent_activities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast is unchecked because ListWriter receives a raw List. It holds because the
              // list passed in is always this object's recent_activities.
              for (Recent_activity $item : (List<Recent_activity>) list) {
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
        $toString = "Data{"
          + "recent_activities=" + recent_activities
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
        // Delegates to List.equals, so the two lists must hold equal activities in the same order.
        // Two null lists are also equal.
        return (this.recent_activities == null) ? (that.recent_activities == null) : this.recent_activities.equals(that.recent_activities);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null list, h is 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. That value is
      // cached on the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recent_activities == null) ? 0 : recent_activities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single Recent_activity mapper, reused for every item in the list.
       */
      final Recent_activity.Mapper recent_activityFieldMapper = new Recent_activity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads each list element as an object and maps it with the shared mapper. The result
        // keeps the order of the items in the response.
        final List<Recent_activity> recent_activities = reader.readList($responseFields[0], new ResponseReader.ListReader<Recent_activity>() {
          @Override
          public Recent_activity read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Recent_activity>() {
              @Override
              public Recent_activity read(ResponseReader reader) {
                return recent_activityFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(recent_activities);
      }
    }
  }

  /**
   * Holds the four required Int variables of the query. Each value is kept twice: once as a field,
   * for the accessors and the marshaller, and once in valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final int subjectId;

    private final int semester;

    private final int planId;

    /**
     * A LinkedHashMap, so valueMap() returns the entries in insertion order. It is transient, so
     * Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId, int subjectId, int semester, int planId) {
      this.userId = userId;
      this.subjectId = subjectId;
      this.semester = semester;
      this.planId = planId;
      // The keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields.
      this.valueMap.put("userId", userId);
      this.valueMap.put("subjectId", subjectId);
      this.valueMap.put("semester", semester);
      this.valueMap.put("planId", planId);
    }

    public int userId() {
      return userId;
    }

    public int subjectId() {
      return subjectId;
    }

    public int semester() {
      return semester;
    }

    public int planId() {
      return planId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same four names, in the same order, as valueMap holds them.
          writer.writeInt("userId", userId);
          writer.writeInt("subjectId", subjectId);
          writer.writeInt("semester", semester);
          writer.writeInt("planId", planId);
        }
      };
    }
  }

  /**
   * Has no required-field check. Any value that is never set stays at the int default of 0 and is
   * sent as 0.
   */
  public static final class Builder {
    private int userId;

    private int subjectId;

    private int semester;

    private int planId;

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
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

    public Builder planId(int planId) {
      this.planId = planId;
      return this;
    }

    /**
     * Can be called more than once. Each call builds a new query from whatever values are set at
     * that moment.
     */
    public RecentActivitiesQuery build() {
      return new RecentActivitiesQuery(userId, subjectId, semester, planId);
    }
  }
}
