/*
 * Fetches the courses list, taking no variables. The runtime sends QUERY_DOCUMENT with empty
 * variables and parses the reply through Data.Mapper. Data.Mapper reads the courses list and hands
 * each element to Course.Mapper. The resulting objects are immutable and cache their string and
 * hash after first use, and the Data and Course marshallers write the same fields back in the same
 * order.
 */
package tb.omtut.tokenuser;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

public final class CourseListQuery implements Query<CourseListQuery.Data, CourseListQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the query text itself is in QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "9cff1a8cde1cc11411ff29fc36992f7a91f95ff1ff3ac7cf6a91531488b0c1b2";

  /**
   * Takes no arguments and no variables; each course selects __typename and five fields, and the
   * field order here matches Course's $responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query courseList {\n"
        + "  courses {\n"
        + "    __typename\n"
        + "    id\n"
        + "    course_name\n"
        + "    arabic_name\n"
        + "    class_type\n"
        + "    semester\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "courseList";
    }
  };

  private final Operation.Variables variables;

  /**
   * Uses the shared Operation.EMPTY_VARIABLES, so the request carries no variable values.
   */
  public CourseListQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The parsed and returned types are both Data, so data passes through unchanged.
   */
  @Override
  public CourseListQuery.Data wrapData(CourseListQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CourseListQuery.Data> responseFieldMapper() {
    // Each call returns a new mapper, and each mapper holds its own Course.Mapper.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the source to SimpleOperationResponseParser with this operation, whose mapper builds the
   * Data.
   */
  @Override
  public Response<CourseListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CourseListQuery.Data> parse(BufferedSource source) throws
      IOException {
    // The default scalar adapters suffice because courses use only String and Int fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Has no settings; build() does the same as the public constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public CourseListQuery build() {
      return new CourseListQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * courses is a list marked optional, so Data may hold null instead of a list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("courses", "courses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Elements keep the order in which they were read from the server, and equals and hashCode
     * depend on that order.
     */
    final List<Course> courses;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Course> courses) {
      this.courses = courses;
    }

    public List<Course> courses() {
      return this.courses;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to Course and written through its own marshaller; a null list is
          // passed to writeList unchanged.
          writer.writeList($responseFields[0], courses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Course) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; the volatile field makes the cached string visible to
      // other threads.
      if ($toString == null) {
        $toString = "Data{"
          + "courses=" + courses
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
        // List.equals compares element by element in order, using Course.equals, and two null
        // lists are equal.
        return ((this.courses == null) ? (that.courses == null) : this.courses.equals(that.courses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One multiply-then-XOR round: 1 × 1000003, XORed with the list's hash or with 0 when
      // courses is null; the hash is stored before the flag, so a reader that sees the flag gets
      // the final value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (courses == null) ? 0 : courses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every course in the list.
       */
      final Course.Mapper courseFieldMapper = new Course.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the array, and for each item readObject passes a nested reader to
        // courseFieldMapper.
        final List<Course> courses = reader.readList($responseFields[0], new ResponseReader.ListReader<Course>() {
          @Override
          public Course read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Course>() {
              @Override
              public Course read(ResponseReader reader) {
                return courseFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(courses);
      }
    }
  }

  /**
   * One course row. __typename and id are required; the names, class_type and semester may be
   * null, which is why the last two are Integer rather than int.
   */
  public static class Course {
    /**
     * The false flag on the first two entries marks them non-optional; Course.Mapper reads, and
     * the marshaller writes, in this array's order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("class_type", "class_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String course_name;

    final String arabic_name;

    final Integer class_type;

    final Integer semester;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Course(String __typename, int id, String course_name,
        String arabic_name, Integer class_type, Integer semester) {
      // Rejects a null __typename, which equals and hashCode then use without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.course_name = course_name;
      this.arabic_name = arabic_name;
      this.class_type = class_type;
      this.semester = semester;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String course_name() {
      return this.course_name;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public Integer class_type() {
      return this.class_type;
    }

    public Integer semester() {
      return this.semester;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], course_name);
          writer.writeString($responseFields[3], arabic_name);
          // writeInt takes an Integer, so a null class_type or semester is written as null.
          writer.writeInt($responseFields[4], class_type);
          writer.writeInt($responseFields[5], semester);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Course{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "course_name=" + course_name + ", "
          + "arabic_name=" + arabic_name + ", "
          + "class_type=" + class_type + ", "
          + "semester=" + semester
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Course) {
        Course that = (Course) o;
        // __typename and id are compared directly because neither can be null; each nullable field
        // counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && ((this.class_type == null) ? (that.class_type == null) : this.class_type.equals(that.class_type))
         && ((this.semester == null) ? (that.semester == null) : this.semester.equals(that.semester));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six multiply-then-XOR rounds in field order, with 0 for each null field; two courses whose
      // nullable fields are all null differ only through __typename and id.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (course_name == null) ? 0 : course_name.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (class_type == null) ? 0 : class_type.hashCode();
        h *= 1000003;
        h ^= (semester == null) ? 0 : semester.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Course> {
      @Override
      public Course map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read as an Integer and unboxed into an int, so a null id fails here instead of
        // becoming 0.
        final int id = reader.readInt($responseFields[1]);
        final String course_name = reader.readString($responseFields[2]);
        final String arabic_name = reader.readString($responseFields[3]);
        // class_type and semester stay Integer, so a missing value is kept as null rather than 0.
        final Integer class_type = reader.readInt($responseFields[4]);
        final Integer semester = reader.readInt($responseFields[5]);
        return new Course(__typename, id, course_name, arabic_name, class_type, semester);
      }
    }
  }
}
