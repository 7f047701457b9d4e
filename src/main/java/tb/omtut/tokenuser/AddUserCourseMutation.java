/*
 * Defines a GraphQL mutation that sends a user id and an optional list of child course inputs,
 * then reads back the list of course records the server returns for it. Callers create it through
 * the constructor or the Builder, and Variables holds those inputs both as a name-to-value map and
 * through an input marshaller. On a response, parse hands the source to Apollo's parser, which
 * calls Data.Mapper, which in turn uses AddCourse.Mapper and CourseData.Mapper to build nested
 * immutable result objects. Each result class keeps a static $responseFields array whose index
 * order is shared by its mapper and its marshaller.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Input;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tb.omtut.tokenuser.type.Child_courses;

/**
 * The parsed type and the wrapped type are both Data, so wrapData can return its argument
 * unchanged.
 */
public final class AddUserCourseMutation implements Mutation<AddUserCourseMutation.Data, AddUserCourseMutation.Data, AddUserCourseMutation.Variables> {

  /**
   * Returned unchanged by operationId(); it is a fixed string for this operation and does not vary
   * with the variables passed.
   */
  public static final String OPERATION_ID = "e011bf61d1154f8d1f09ff5ca2e4ca14666f7287994721bdce6e82f08fca1fc3";

  /**
   * Minified once when the class loads. It declares $user_id as a required Int and $courses as an
   * optional list of child_courses, and selects __typename, id, child_name and a nested courseData
   * object for each returned item.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addUserCourse($user_id: Int!, $courses:[child_courses]) {\n"
        + "  addCourses(user_id:$user_id, courses:$courses) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    child_name\n"
        + "    courseData {\n"
        + "      __typename\n"
        + "      course_name\n"
        + "      class_type\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addUserCourse";
    }
  };

  private final AddUserCourseMutation.Variables variables;

  /**
   * The courses Input itself must not be null, but an absent Input or one wrapping a null list is
   * accepted and handled by Variables; user_id is a primitive, so it always has a value.
   */
  public AddUserCourseMutation(int user_id, @NotNull Input<List<Child_courses>> courses) {
    Utils.checkNotNull(courses, "courses == null");
    variables = new AddUserCourseMutation.Variables(user_id, courses);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddUserCourseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddUserCourseMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call, and each one creates its own AddCourse mapper for the
    // list items.
    return new AddUserCourseMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AddUserCourseMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the JSON and uses responseFieldMapper() to build Data; the adapters
    // decide how custom scalar values are decoded.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddUserCourseMutation.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    // The default adapters are enough here because none of the selected fields is a custom scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AddUserCourseMutation.Data wrapData(AddUserCourseMutation.Data data) {
    return data;
  }

  /**
   * Holds one courseData object from a returned item; only __typename is required, and the other
   * two fields stay null when the server omits them.
   */
  public static class CourseData {
    /**
     * The marshaller and the Mapper below both address fields by index in this array, so
     * reordering it means changing both. The boolean marks whether the field may be null: false
     * for __typename, true for the others.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("class_type", "class_type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String course_name;

    final @Nullable Integer class_type;

    /**
     * These caches are transient, so serialization skips them, and volatile, so a value written by
     * one thread is seen by others; two threads racing may compute the same value twice, which
     * only repeats work because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0, so 0 in $hashCode cannot
     * mean "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public CourseData(@NotNull String __typename, @Nullable String course_name,
        @Nullable Integer class_type) {
      // Rejects a null __typename because the schema marks it non-null; this is how a malformed
      // response surfaces as an error when it is mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
      this.class_type = class_type;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String course_name() {
      return this.course_name;
    }

    public @Nullable Integer class_type() {
      return this.class_type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each value in the same order as $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], course_name);
          writer.writeInt($responseFields[2], class_type);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and reused afterwards.
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "course_name=" + course_name + ", "
          + "class_type=" + class_type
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
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // nullable fields are equal when both are null.
        return this.__typename.equals(that.__typename)
         && (this.course_name == null ? that.course_name == null : this.course_name.equals(that.course_name))
         && (this.class_type == null ? that.class_type == null : this.class_type.equals(that.class_type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplies by 1000003 and then XORs each field's hash in turn, with a null field
        // contributing 0, so any field that differs is likely to change the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        h *= 1000003;
        h ^= (class_type == null) ? 0 : class_type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        // Reads values by the same indexes the marshaller writes; a missing __typename reaches the
        // constructor as null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        final Integer class_type = reader.readInt($responseFields[2]);
        return new CourseData(__typename, course_name, class_type);
      }
    }
  }

  /**
   * One element of the addCourses list, pairing an id and child_name with a nested CourseData.
   */
  public static class AddCourse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("child_name", "child_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer id;

    final @Nullable String child_name;

    final @Nullable CourseData courseData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddCourse(@NotNull String __typename, @Nullable Integer id,
        @Nullable String child_name, @Nullable CourseData courseData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.child_name = child_name;
      this.courseData = courseData;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable String child_name() {
      return this.child_name;
    }

    public @Nullable CourseData courseData() {
      return this.courseData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], child_name);
          // Writes the nested object through its own marshaller, or writes null when courseData is
          // absent.
          writer.writeObject($responseFields[3], courseData != null ? courseData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddCourse{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "child_name=" + child_name + ", "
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
      if (o instanceof AddCourse) {
        AddCourse that = (AddCourse) o;
        // courseData equality delegates to CourseData.equals, so two items match only when their
        // nested objects match field by field.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.child_name == null ? that.child_name == null : this.child_name.equals(that.child_name))
         && (this.courseData == null ? that.courseData == null : this.courseData.equals(that.courseData));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (child_name == null) ? 0 : child_name.hashCode();
        h *= 1000003;
        // The nested object's memoized hash is reused, so hashing an AddCourse does not rehash
        // CourseData after its first call.
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddCourse> {
      /**
       * One CourseData mapper is shared by every item this mapper reads.
       */
      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      @Override
      public AddCourse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String child_name = reader.readString($responseFields[2]);
        // The ObjectReader hands the nested reader for courseData to the shared CourseData mapper.
        final CourseData courseData = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        return new AddCourse(__typename, id, child_name, courseData);
      }
    }
  }

  /**
   * Top-level response data: one nullable list under the addCourses field.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map tells Apollo that user_id and courses take their values from the operation
     * variables of the same names, rather than from literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("addCourses", "addCourses", new UnmodifiableMapBuilder<String, Object>(2)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "user_id")
        .build())
        .put("courses", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courses")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<AddCourse> addCourses;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<AddCourse> addCourses) {
      this.addCourses = addCourses;
    }

    public @Nullable List<AddCourse> addCourses() {
      return this.addCourses;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // ListWriter receives a raw List, so the unchecked cast restores the element type; each
          // item is written through its own marshaller.
          writer.writeList($responseFields[0], addCourses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AddCourse $item : (List<AddCourse>) items) {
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
          + "addCourses=" + addCourses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddUserCourseMutation.Data) {
        AddUserCourseMutation.Data that = (AddUserCourseMutation.Data) o;
        return (this.addCourses == null ? that.addCourses == null : this.addCourses.equals(that.addCourses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: when addCourses is null, h becomes 1 * 1000003 = 1000003, then XOR with 0
        // leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addCourses == null) ? 0 : addCourses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddUserCourseMutation.Data> {
      final AddCourse.Mapper addCourseFieldMapper = new AddCourse.Mapper();

      @Override
      public AddUserCourseMutation.Data map(ResponseReader reader) {
        // Each list entry is read as an object and passed to the shared AddCourse mapper, in the
        // order the server returned them.
        final List<AddCourse> addCourses = reader.readList($responseFields[0], new ResponseReader.ListReader<AddCourse>() {
          @Override
          public AddCourse read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AddCourse>() {
              @Override
              public AddCourse read(ResponseReader reader) {
                return addCourseFieldMapper.map(reader);
              }
            });

          }
        });
        return new AddUserCourseMutation.Data(addCourses);
      }
    }
  }

  /**
   * Holds the values bound to $user_id and $courses and exposes them both as a map and as a
   * marshaller that writes the request variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so user_id always comes before courses; transient keeps
     * the map out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int user_id;

    private final @NotNull Input<List<Child_courses>> courses;

    Variables(int user_id, @NotNull Input<List<Child_courses>> courses) {
      this.user_id = user_id;
      this.courses = courses;
      this.valueMap.put("user_id", user_id);
      // An absent Input leaves courses out of the map entirely, while a defined Input holding null
      // adds a null entry, so "not sent" and "sent as null" stay distinct.
      if (courses.defined) {
        this.valueMap.put("courses", courses.value);
      }
    }

    public int user_id() {
      return user_id;
    }

    public @NotNull Input<List<Child_courses>> courses() {
      return courses;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the same map, so callers cannot alter the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("user_id", user_id);
          // Mirrors the map rule above: nothing is written for an absent Input.
          if (courses.defined) {
            // A null list is written as null; otherwise each element is written through its own
            // marshaller, and a null element is written as null.
            writer.writeList("courses", courses.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Child_courses $item : courses.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Collects user_id and courses step by step before creating the mutation.
   */
  public static final class Builder {
    /**
     * Stays 0 when user_id() is never called, because an int field cannot be unset.
     */
    private int user_id;

    /**
     * Starts absent, so a build() without a courses call sends no courses variable at all.
     */
    private @NotNull Input<List<Child_courses>> courses = Input.absent();

    Builder() {
    }

    public Builder user_id(int user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * Accepts a null list and wraps it with Input.fromNullable.
     */
    public Builder courses(@Nullable List<Child_courses> courses) {
      this.courses = Input.<List<Child_courses>>fromNullable(courses);
      return this;
    }

    /**
     * Takes a ready Input, such as an absent one, and rejects a null Input immediately instead of
     * at build time.
     */
    public Builder coursesInput(@NotNull Input<List<Child_courses>> courses) {
      this.courses = Utils.checkNotNull(courses, "courses == null");
      return this;
    }

    /**
     * The constructor's null check on courses cannot fail here, because both setters keep the
     * field non-null.
     */
    public AddUserCourseMutation build() {
      return new AddUserCourseMutation(user_id, courses);
    }
  }
}
