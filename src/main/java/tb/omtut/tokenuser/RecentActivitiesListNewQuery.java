/*
 * Defines a GraphQL query that fetches the recent-activity list for one user and course, plus the
 * value classes with final fields that its response is read into. A query object is built, by
 * constructor or Builder, from two ints held in Variables, which are sent as $userId and $courseId
 * together with the minified query text. When a response arrives, parse hands the source to
 * Apollo's SimpleOperationResponseParser, which drives Data.Mapper. That mapper reads a list and
 * decodes each item with Recent_activity_lists_new.Mapper, which delegates to the SubjectData,
 * CourseData and NoteRules mappers, and NoteRules delegates in turn to AdImageData and
 * AdVideoData. Each response class keeps a static $responseFields array whose positions its mapper
 * and marshaller both index, and each caches its toString and hashCode lazily in transient
 * volatile fields.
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

import org.jetbrains.annotations.NotNull;

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, which is why
 * wrapData can return its argument unchanged; Variables is the input type.
 */
@SuppressWarnings("ALL")
public final class RecentActivitiesListNewQuery implements Query<RecentActivitiesListNewQuery.Data, RecentActivitiesListNewQuery.Data, RecentActivitiesListNewQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "99c3146796c3c94f7b41dab845604ba868af0c11d85f544021c0382ad5ce3d83";

  /**
   * Query text with two required Int variables, passed as the user_id and course_id arguments, and
   * minified once at class load. Each selected field, including each nested __typename, has a
   * matching entry in a $responseFields array below. Adding or removing a field therefore means
   * editing the text, the array, the constructor, the mapper and the marshaller of that class
   * together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query recentActivitiesListNew($userId:Int!, $courseId:Int!) {\n"
        + "  recent_activity_lists_new(user_id:$userId, course_id:$courseId) {\n"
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
        + "    title\n"
        + "    file\n"
        + "    noteRules {\n"
        + "      __typename\n"
        + "      note_id\n"
        + "      adImageData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        url\n"
        + "        image\n"
        + "      }\n"
        + "      adVideoData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        vimeo_id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared OperationName whose name() matches the operation name written in QUERY_DOCUMENT;
   * name() returns this same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "recentActivitiesListNew";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(), so every call sees the same
   * Variables object.
   */
  private final RecentActivitiesListNewQuery.Variables variables;

  /**
   * Both ids are plain ints, so neither can be null; they go straight into Variables, which also
   * records them in its value map.
   */
  public RecentActivitiesListNewQuery(int userId, int courseId) {
    variables = new RecentActivitiesListNewQuery.Variables(userId, courseId);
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
  public RecentActivitiesListNewQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; each mapper builds its own nested item mapper, so no
   * mapper is shared between calls.
   */
  @Override
  public ResponseFieldMapper<RecentActivitiesListNewQuery.Data> responseFieldMapper() {
    return new RecentActivitiesListNewQuery.Data.Mapper();
  }

  @Override
  public RecentActivitiesListNewQuery.Data wrapData(RecentActivitiesListNewQuery.Data data) {
    return data;
  }

  /**
   * Alternative to the constructor; any field left unset on the Builder stays at the int default
   * of zero.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a complete response from the source using the given scalar adapters; the shared parser
   * builds Data through this query's responseFieldMapper() and returns it wrapped in a Response.
   */
  @Override
  @NotNull
  public Response<RecentActivitiesListNewQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses ScalarTypeAdapters.DEFAULT; every field selected here is an Int
   * or a String, so no custom scalar adapter is needed.
   */
  @Override
  @NotNull
  public Response<RecentActivitiesListNewQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds the two query inputs in two forms: typed fields used by the accessors and the
   * marshaller, and a name-keyed map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists userId before courseId; transient
     * keeps the map out of Java serialization, while the int fields stay in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int userId;

    private final int courseId;

    /**
     * Package-private, so outside code obtains Variables only through the query constructor or the
     * Builder.
     */
    Variables(int userId, int courseId) {
      this.userId = userId;
      this.courseId = courseId;
      // The keys must match the variable names in QUERY_DOCUMENT without the dollar sign; the ints
      // are autoboxed to Integer as they go into the map.
      valueMap.put("userId", userId);
      valueMap.put("courseId", courseId);
    }

    public int userId() {
      return userId;
    }

    public int courseId() {
      return courseId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map rather than a copy, so callers cannot add or
      // change entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two values as the map, under the same names and in the same order; both
      // paths have to be kept in step if a variable is added.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("userId", userId);
          writer.writeInt("courseId", courseId);
        }
      };
    }
  }

  /**
   * Root of the response, holding a single list field taken from the recent_activity_lists_new
   * selection.
   */
  public static class Data implements Operation.Data {
    /**
     * forList with an argument map that binds the field's user_id and course_id arguments to the
     * userId and courseId variables, with each entry tagged as kind Variable. The true flag marks
     * the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("recent_activity_lists_new", "recent_activity_lists_new", new UnmodifiableMapBuilder<String, Object>(2)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "courseId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is declared optional; equals and hashCode handle the null case
     * explicitly.
     */
    final List<Recent_activity_lists_new> recent_activity_lists_new;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * sees true also sees the stored hash, and two threads racing on first use simply compute the
     * same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list reference as passed, without copying it.
     */
    public Data(List<Recent_activity_lists_new> recent_activity_lists_new) {
      this.recent_activity_lists_new = recent_activity_lists_new;
    }

    public List<Recent_activity_lists_new> recent_activity_lists_new() {
      return this.recent_activity_lists_new;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under its response field and serialises each element through that
          // element's own marshaller, which keeps the nested field order defined in
          // Recent_activity_lists_new.
          writer.writeList($responseFields[0], recent_activity_lists_new, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Recent_activity_lists_new $item : (List<Recent_activity_lists_new>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call; a race between threads only builds the same string twice, since
      // every field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "recent_activity_lists_new=" + recent_activity_lists_new
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when their lists are both null or are equal by List.equals,
      // which compares elements in order using each element's equals.
      if (o instanceof RecentActivitiesListNewQuery.Data) {
        RecentActivitiesListNewQuery.Data that = (RecentActivitiesListNewQuery.Data) o;
        return ((this.recent_activity_lists_new == null) ? (that.recent_activity_lists_new == null) : this.recent_activity_lists_new.equals(that.recent_activity_lists_new));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme used by every class here: start at 1, then for each field
      // multiply by 1000003 and XOR in that field's hash, counting null as 0. With a null list, 1
      // times 1000003 gives 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recent_activity_lists_new == null) ? 0 : recent_activity_lists_new.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a ResponseReader positioned on the root object into Data.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentActivitiesListNewQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every list item it reads.
       */
      final Recent_activity_lists_new.Mapper recent_activity_lists_newFieldMapper = new Recent_activity_lists_new.Mapper();

      @Override
      public RecentActivitiesListNewQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; each element is read as a nested object
        // and handed to the shared item mapper.
        final List<Recent_activity_lists_new> recent_activity_lists_new = reader.readList($responseFields[0], new ResponseReader.ListReader<Recent_activity_lists_new>() {
          @Override
          public Recent_activity_lists_new read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Recent_activity_lists_new>() {
              @Override
              public Recent_activity_lists_new read(ResponseReader reader) {
                return recent_activity_lists_newFieldMapper.map(reader);
              }
            });
          }
        });
        // The list is passed on exactly as readList returned it.
        return new RecentActivitiesListNewQuery.Data(recent_activity_lists_new);
      }
    }
  }

  /**
   * One entry of the activity list, made of scalar ids, names and texts plus three optional nested
   * objects. Only __typename is required; every other field may be null.
   */
  public static class Recent_activity_lists_new {
    /**
     * Order matters here, because the mapper reads and the marshaller writes by index: 7 must stay
     * subjectData, 8 courseData and 11 noteRules. The false flag on __typename marks it required,
     * and each true flag marks an optional field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activity_name", "activity_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activity_id", "activity_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activity_type", "activity_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("file", "file", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("noteRules", "noteRules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, so equals and hashCode use it without a null check.
     */
    final String __typename;

    /**
     * Boxed Integer rather than int because the field is optional, so null stands for a value the
     * server did not send.
     */
    final Integer id;

    final Integer course_id;

    final String activity_name;

    final Integer activity_id;

    final String arabic_name;

    final Integer activity_type;

    final SubjectData subjectData;

    final CourseData courseData;

    final String title;

    final String file;

    final NoteRules noteRules;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null for every argument except __typename, which is checked before any field is
     * assigned.
     */
    public Recent_activity_lists_new(@NotNull String __typename, Integer id,
        Integer course_id, String activity_name, Integer activity_id, String arabic_name,
        Integer activity_type, SubjectData subjectData, CourseData courseData, String title,
        String file, NoteRules noteRules) {
      // Utils.checkNotNull is given a message naming the field; this is the only constructor
      // argument that is checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.course_id = course_id;
      this.activity_name = activity_name;
      this.activity_id = activity_id;
      this.arabic_name = arabic_name;
      this.activity_type = activity_type;
      this.subjectData = subjectData;
      this.courseData = courseData;
      this.title = title;
      this.file = file;
      this.noteRules = noteRules;
    }

    @NotNull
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

    public String title() {
      return this.title;
    }

    public String file() {
      return this.file;
    }

    public NoteRules noteRules() {
      return this.noteRules;
    }

    /**
     * Returns a fresh marshaller capturing this item, which writes its fields in $responseFields
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeString($responseFields[3], activity_name);
          writer.writeInt($responseFields[4], activity_id);
          writer.writeString($responseFields[5], arabic_name);
          writer.writeInt($responseFields[6], activity_type);
          // A null nested object is written as null instead of having its marshaller called, so an
          // absent optional object is serialised as a null value.
          writer.writeObject($responseFields[7], subjectData != null ? subjectData.marshaller() : null);
          writer.writeObject($responseFields[8], courseData != null ? courseData.marshaller() : null);
          writer.writeString($responseFields[9], title);
          writer.writeString($responseFields[10], file);
          writer.writeObject($responseFields[11], noteRules != null ? noteRules.marshaller() : null);
        }
      };
    }

    /**
     * Renders all twelve fields, with nested objects shown through their own toString, and caches
     * the result the same way Data does.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Recent_activity_lists_new{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "course_id=" + course_id + ", "
          + "activity_name=" + activity_name + ", "
          + "activity_id=" + activity_id + ", "
          + "arabic_name=" + arabic_name + ", "
          + "activity_type=" + activity_type + ", "
          + "subjectData=" + subjectData + ", "
          + "courseData=" + courseData + ", "
          + "title=" + title + ", "
          + "file=" + file + ", "
          + "noteRules=" + noteRules
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Recent_activity_lists_new) {
        Recent_activity_lists_new that = (Recent_activity_lists_new) o;
        // __typename is compared directly, since the constructor keeps it non-null. Every other
        // field uses the null-safe pattern, where two nulls are equal and null differs from any
        // value, and the comparison stops at the first mismatch.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.course_id == null) ? (that.course_id == null) : this.course_id.equals(that.course_id))
         && ((this.activity_name == null) ? (that.activity_name == null) : this.activity_name.equals(that.activity_name))
         && ((this.activity_id == null) ? (that.activity_id == null) : this.activity_id.equals(that.activity_id))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && ((this.activity_type == null) ? (that.activity_type == null) : this.activity_type.equals(that.activity_type))
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData))
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.file == null) ? (that.file == null) : this.file.equals(that.file))
         && ((this.noteRules == null) ? (that.noteRules == null) : this.noteRules.equals(that.noteRules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve rounds of the multiply-by-1000003-then-XOR step, one per field in declaration
      // order. Int multiplication wraps on overflow, which does no harm to a hash, and reordering
      // the steps changes the hash value but not equality.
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
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        h *= 1000003;
        h ^= (noteRules == null) ? 0 : noteRules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested object type, created together with this mapper and reused for
     * every item it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Recent_activity_lists_new> {
      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      final NoteRules.Mapper noteRulesFieldMapper = new NoteRules.Mapper();

      @Override
      public Recent_activity_lists_new map(ResponseReader reader) {
        // Reads each field by its $responseFields entry in array order, and the locals are then
        // passed to the constructor in that same order.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer course_id = reader.readInt($responseFields[2]);
        final String activity_name = reader.readString($responseFields[3]);
        final Integer activity_id = reader.readInt($responseFields[4]);
        final String arabic_name = reader.readString($responseFields[5]);
        final Integer activity_type = reader.readInt($responseFields[6]);
        // readObject invokes the ObjectReader for the nested value, and the anonymous reader just
        // forwards to the shared SubjectData mapper; the same pattern repeats for courseData and
        // noteRules.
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
        final String title = reader.readString($responseFields[9]);
        final String file = reader.readString($responseFields[10]);
        final NoteRules noteRules = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<NoteRules>() {
          @Override
          public NoteRules read(ResponseReader reader) {
            return noteRulesFieldMapper.map(reader);
          }
        });
        // If the response carried a null __typename, the constructor's check rejects it at this
        // point.
        return new Recent_activity_lists_new(__typename, id, course_id, activity_name, activity_id, arabic_name, activity_type, subjectData, courseData, title, file, noteRules);
      }
    }
  }

  /**
   * Nested subject holder with two required strings.
   */
  public static class SubjectData {
    /**
     * Both entries are marked required, unlike most fields in the list item.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subject_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked for null, so the accessors, equals and hashCode can use them
     * without null checks.
     */
    public SubjectData(@NotNull String __typename, @NotNull String subject_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
    }

    /**
     * GraphQL object name
     */
    @NotNull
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
      if (o instanceof SubjectData) {
        SubjectData that = (SubjectData) o;
        // Needs no null guards, because the constructor checked both fields.
        return this.__typename.equals(that.__typename)
         && this.subject_name.equals(that.subject_name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the scheme works out to h = ((1000003 ^ typenameHash) * 1000003) ^
      // subjectNameHash, computed in wrapping int arithmetic.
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

    /**
     * Reads the two strings in array order and builds the value, so a null from the reader for
     * either field is rejected by the constructor.
     */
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
   * Nested course holder; unlike SubjectData, its name field is optional.
   */
  public static class CourseData {
    /**
     * course_name carries the true flag, so it may be null, while __typename stays required.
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

    /**
     * Only __typename is checked here; course_name may be null.
     */
    public CourseData(@NotNull String __typename, String course_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
    }

    /**
     * GraphQL object name
     */
    @NotNull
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
        // course_name needs the null-safe comparison because the constructor accepts null for it.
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
   * Nested rule object that can carry an image entry, a video entry, both or neither, alongside an
   * optional note id.
   */
  public static class NoteRules {
    /**
     * Indices 2 and 3 hold the nested adImageData and adVideoData entries, which the mapper and
     * the marshaller look up by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("note_id", "note_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adImageData", "adImageData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adVideoData", "adVideoData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer note_id;

    final AdImageData adImageData;

    final AdVideoData adVideoData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; note_id and both nested objects may be null.
     */
    public NoteRules(@NotNull String __typename, Integer note_id, AdImageData adImageData,
        AdVideoData adVideoData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.note_id = note_id;
      this.adImageData = adImageData;
      this.adVideoData = adVideoData;
    }

    /**
     * GraphQL object name
     */
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public Integer note_id() {
      return this.note_id;
    }

    public AdImageData adImageData() {
      return this.adImageData;
    }

    public AdVideoData adVideoData() {
      return this.adVideoData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], note_id);
          // Null nested objects are written as null rather than being asked for a marshaller.
          writer.writeObject($responseFields[2], adImageData != null ? adImageData.marshaller() : null);
          writer.writeObject($responseFields[3], adVideoData != null ? adVideoData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NoteRules{"
          + "__typename=" + __typename + ", "
          + "note_id=" + note_id + ", "
          + "adImageData=" + adImageData + ", "
          + "adVideoData=" + adVideoData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoteRules) {
        NoteRules that = (NoteRules) o;
        return this.__typename.equals(that.__typename)
         && ((this.note_id == null) ? (that.note_id == null) : this.note_id.equals(that.note_id))
         && ((this.adImageData == null) ? (that.adImageData == null) : this.adImageData.equals(that.adImageData))
         && ((this.adVideoData == null) ? (that.adVideoData == null) : this.adVideoData.equals(that.adVideoData));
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
        h ^= (note_id == null) ? 0 : note_id.hashCode();
        h *= 1000003;
        h ^= (adImageData == null) ? 0 : adImageData.hashCode();
        h *= 1000003;
        h ^= (adVideoData == null) ? 0 : adVideoData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Each Recent_activity_lists_new.Mapper holds one NoteRules.Mapper, so these two nested
     * mappers are reused across every list item that mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<NoteRules> {
      final AdImageData.Mapper adImageDataFieldMapper = new AdImageData.Mapper();

      final AdVideoData.Mapper adVideoDataFieldMapper = new AdVideoData.Mapper();

      @Override
      public NoteRules map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer note_id = reader.readInt($responseFields[1]);
        // Each nested object is delegated to its own mapper through an anonymous ObjectReader, the
        // same way the list item mapper does it.
        final AdImageData adImageData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AdImageData>() {
          @Override
          public AdImageData read(ResponseReader reader) {
            return adImageDataFieldMapper.map(reader);
          }
        });
        final AdVideoData adVideoData = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AdVideoData>() {
          @Override
          public AdVideoData read(ResponseReader reader) {
            return adVideoDataFieldMapper.map(reader);
          }
        });
        return new NoteRules(__typename, note_id, adImageData, adVideoData);
      }
    }
  }

  /**
   * Nested video entry whose four fields are all required.
   */
  public static class AdVideoData {
    /**
     * Every flag is false, so id, title and vimeo_id are all required, which is why id is a
     * primitive int below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive because the field is required. equals compares it with ==, and hashCode XORs it in
     * directly, which equals Integer.hashCode of the same value.
     */
    final int id;

    final String title;

    final String vimeo_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three reference arguments are null-checked; id is an int and cannot be null.
     */
    public AdVideoData(@NotNull String __typename, int id, @NotNull String title,
        @NotNull String vimeo_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
    }

    /**
     * GraphQL object name
     */
    @NotNull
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
      if (o instanceof AdVideoData) {
        AdVideoData that = (AdVideoData) o;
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

    public static final class Mapper implements ResponseFieldMapper<AdVideoData> {
      @Override
      public AdVideoData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer that is unboxed into the int local. Because the field is
        // required a value is expected here, and a null would raise NullPointerException at this
        // assignment.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        return new AdVideoData(__typename, id, title, vimeo_id);
      }
    }
  }

  /**
   * Nested image entry in which id, title and image are required and url is optional.
   */
  public static class AdImageData {
    /**
     * url at index 3 is the only entry marked optional.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * title and image are null-checked while url is stored as given, matching their flags in
     * $responseFields.
     */
    public AdImageData(@NotNull String __typename, int id, @NotNull String title, String url,
        @NotNull String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.url = url;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    /**
     * GraphQL object name
     */
    @NotNull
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
      if (o instanceof AdImageData) {
        AdImageData that = (AdImageData) o;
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
        // url is the only field in this hash that takes the null-as-zero branch.
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdImageData> {
      @Override
      public AdImageData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxed the same way as AdVideoData's id, relying on the field being required.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Read without a check because url may be null; the other strings are checked by the
        // constructor.
        final String url = reader.readString($responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new AdImageData(__typename, id, title, url, image);
      }
    }
  }

  /**
   * Builds {@link RecentActivitiesListNewQuery} instance.
   */
  public static final class Builder {
    /**
     * Both fields stay at 0 until set, and build() does not check whether the setters were called,
     * so builder().userId(5).build() queries course id 0.
     */
    private int userId;

    private int courseId;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; calling the setter again overwrites the
     * earlier value.
     */
    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder courseId(int courseId) {
      this.courseId = courseId;
      return this;
    }

    /**
     * Can be called more than once, and each call creates a new query from the current values.
     */
    public RecentActivitiesListNewQuery build() {
      return new RecentActivitiesListNewQuery(userId, courseId);
    }
  }
}
