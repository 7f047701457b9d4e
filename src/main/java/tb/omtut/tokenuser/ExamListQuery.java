/*
 * Builds a GraphQL query that asks the server for a list of exams filtered by five integer
 * arguments, and turns the response into value objects with final fields. Callers create it
 * through the constructor or the Builder, and both store the arguments in a Variables object that
 * writes them out as input fields. When a response arrives, parse hands it to
 * SimpleOperationResponseParser with this query, which uses Data.Mapper. That mapper reads the
 * exams list item by item through Exam.Mapper, which passes each nested object to the CourseData,
 * SubjectData or TopicData mapper. Each value class can write itself back out through
 * marshaller(), in the order of its $responseFields array, and caches its toString and hashCode
 * after the first call.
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

public final class ExamListQuery implements Query<ExamListQuery.Data, ExamListQuery.Data, ExamListQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value as it was.
   */
  public static final String OPERATION_ID = "ff34838a45c28578bd0f4a94993881f56070c83f2b401e5e7b8ecc8e4e2c7a2d";

  /**
   * Minified once, when the class loads. Every object selection asks for __typename because each
   * mapper reads it as a required string, and the constructors reject null. The selected fields
   * must line up with the $responseFields arrays below, since the mappers read only the names
   * listed there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query examList($course_id:Int!, $subject_id:Int!, $semester:Int!, $topic_id:Int!, $user_id:Int!) {\n"
          + "  exams(course_id:$course_id, subject_id:$subject_id, semester:$semester, topic_id:$topic_id, user_id:$user_id) {\n"
          + "    __typename\n"
          + "    subject_id\n"
          + "    course_id\n"
          + "    semester\n"
          + "    title\n"
          + "    id\n"
          + "    arabic_name\n"
          + "    courseData {\n"
          + "      __typename\n"
          + "      course_name\n"
          + "      arabic_name\n"
          + "    }\n"
          + "    subjectData {\n"
          + "      __typename\n"
          + "      subject_name\n"
          + "      arabic_name\n"
          + "    }\n"
          + "    topicData {\n"
          + "      __typename\n"
          + "      name\n"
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
      return "examList";
    }
  };

  /**
   * Built once in the constructor; it is the only per-instance state the query holds.
   */
  private final ExamListQuery.Variables variables;

  /**
   * All five arguments are declared Int! in the query, and primitive int parameters mean a null
   * can never reach the Variables.
   */
  public ExamListQuery(int course_id, int subject_id, int semester, int topic_id, int user_id) {
    variables = new ExamListQuery.Variables(course_id, subject_id, semester, topic_id, user_id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged because the raw data type and the wrapped type are both Data.
   */
  @Override
  public ExamListQuery.Data wrapData(ExamListQuery.Data data) {
    return data;
  }

  @Override
  public ExamListQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call; that mapper builds its own Exam.Mapper and nested
   * mappers, so no mapper state is shared between calls.
   */
  @Override
  public ResponseFieldMapper<ExamListQuery.Data> responseFieldMapper() {
    return new ExamListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation to the parser so it can use responseFieldMapper() to build Data. Any
   * IOException from reading the source propagates to the caller.
   */
  @Override public Response<ExamListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters; every field here is declared with forString or forInt, so no
   * custom scalar mapping is involved.
   */
  @Override public Response<ExamListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the topicData selection of one exam; both of its fields are required strings.
   */
  public static class TopicData {
    /**
     * Position matters: marshaller() and Mapper.map index this array directly, with 0 for
     * __typename and 1 for name. The false argument marks each field as non-optional, and the null
     * means the field takes no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    final String __typename;

    final String name;

    /**
     * Utils.checkNotNull throws with the given message, so a response lacking name fails here,
     * inside Mapper.map.
     */
    public TopicData(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    /**
     * Returns a new marshaller on each call, which reads this object's final fields and writes
     * them in the same order as $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first use and cached in a volatile field. Two threads racing here may both
      // build the string, but because the fields are final they build equal strings.
      if ($toString == null) {
        $toString = "TopicData{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // No null guards are needed because the constructor forbids null in both fields.
      if (o instanceof TopicData) {
        TopicData that = (TopicData) o;
        return (this.__typename.equals(that.__typename))
         && (this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // relying on int overflow. With both field hashes 0: 1 * 1000003 = 1000003, then 1000003 *
      // 1000003 = 1000006000009, which wraps to -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode for 0, since a computed hash may itself
     * be 0. Because $hashCode is written before this volatile flag, a thread that sees true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads each field in array order and passes whatever readString returns straight to the
     * constructor, whose null checks decide which fields are required.
     */
    public static final class Mapper implements ResponseFieldMapper<TopicData> {
      @Override
      public TopicData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new TopicData(__typename, name);
      }
    }
  }

  /**
   * Holds the subjectData selection; subject_name is required, while arabic_name is marked
   * optional (true) and may be null.
   */
  public static class SubjectData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String subject_name;

    final String arabic_name;

    /**
     * Only __typename and subject_name are null-checked; a null arabic_name is stored as given.
     */
    public SubjectData(String __typename, String subject_name,
        String arabic_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
      this.arabic_name = arabic_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subject_name() {
      return this.subject_name;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subject_name);
          writer.writeString($responseFields[2], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubjectData{"
          + "__typename=" + __typename + ", "
          + "subject_name=" + subject_name + ", "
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
      if (o instanceof SubjectData) {
        SubjectData that = (SubjectData) o;
        // arabic_name is compared null-safely: two nulls are equal, and a null is never equal to a
        // value.
        return (this.__typename.equals(that.__typename))
         && (this.subject_name.equals(that.subject_name))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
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
        h ^= subject_name.hashCode();
        h *= 1000003;
        // A null arabic_name contributes 0 to the XOR, so it still changes h through the preceding
        // multiply.
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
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
        final String arabic_name = reader.readString($responseFields[2]);
        return new SubjectData(__typename, subject_name, arabic_name);
      }
    }
  }

  /**
   * Holds the courseData selection. Unlike SubjectData, both name fields are optional here, so
   * only __typename is guaranteed non-null.
   */
  public static class CourseData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("course_name", "course_name", null, true, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String course_name;

    final String arabic_name;

    public CourseData(String __typename, String course_name,
        String arabic_name) {
      // Only __typename is checked; course_name and arabic_name are kept even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_name = course_name;
      this.arabic_name = arabic_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String course_name() {
      return this.course_name;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], course_name);
          writer.writeString($responseFields[2], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CourseData{"
          + "__typename=" + __typename + ", "
          + "course_name=" + course_name + ", "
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
      if (o instanceof CourseData) {
        CourseData that = (CourseData) o;
        // Both optional strings are compared null-safely, the same way as in SubjectData.
        return (this.__typename.equals(that.__typename))
         && ((this.course_name == null) ? (that.course_name == null) : this.course_name.equals(that.course_name))
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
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
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CourseData> {
      @Override
      public CourseData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String course_name = reader.readString($responseFields[1]);
        final String arabic_name = reader.readString($responseFields[2]);
        return new CourseData(__typename, course_name, arabic_name);
      }
    }
  }

  /**
   * One element of the exams list, with its identifiers, title and three optional nested objects.
   */
  public static class Exam {
    /**
     * Indices 0 to 9 are used positionally by marshaller() and Mapper.map. semester, arabic_name
     * and the three forObject entries are optional (true); the ids and title are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, false, Collections.emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.emptyList()),
      ResponseField.forInt("semester", "semester", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.emptyList()),
      ResponseField.forObject("courseData", "courseData", null, true, Collections.emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.emptyList()),
      ResponseField.forObject("topicData", "topicData", null, true, Collections.emptyList())
    };

    final String __typename;

    final int subject_id;

    final int course_id;

    /**
     * Boxed Integer because the response marks semester optional, unlike the Variables field of
     * the same name, which is a required int.
     */
    final Integer semester;

    final String title;

    final int id;

    final String arabic_name;

    final CourseData courseData;

    final SubjectData subjectData;

    final TopicData topicData;

    /**
     * Only __typename and title are null-checked. The int fields cannot be null, and the nested
     * objects and semester may be.
     */
    public Exam(String __typename, int subject_id, int course_id, Integer semester,
        String title, int id, String arabic_name,
        CourseData courseData, SubjectData subjectData,
        TopicData topicData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_id = subject_id;
      this.course_id = course_id;
      this.semester = semester;
      this.title = Utils.checkNotNull(title, "title == null");
      this.id = id;
      this.arabic_name = arabic_name;
      this.courseData = courseData;
      this.subjectData = subjectData;
      this.topicData = topicData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int subject_id() {
      return this.subject_id;
    }

    public int course_id() {
      return this.course_id;
    }

    public Integer semester() {
      return this.semester;
    }

    public String title() {
      return this.title;
    }

    public int id() {
      return this.id;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public CourseData courseData() {
      return this.courseData;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    public TopicData topicData() {
      return this.topicData;
    }

    /**
     * Nested objects are written through their own marshallers; a null object is written as a null
     * marshaller, which avoids calling marshaller() on null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], subject_id);
          writer.writeInt($responseFields[2], course_id);
          // semester is an Integer, so a null value is passed through to the writer here, while
          // the other ints are always concrete values.
          writer.writeInt($responseFields[3], semester);
          writer.writeString($responseFields[4], title);
          writer.writeInt($responseFields[5], id);
          writer.writeString($responseFields[6], arabic_name);
          writer.writeObject($responseFields[7], courseData != null ? courseData.marshaller() : null);
          writer.writeObject($responseFields[8], subjectData != null ? subjectData.marshaller() : null);
          writer.writeObject($responseFields[9], topicData != null ? topicData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Exam{"
          + "__typename=" + __typename + ", "
          + "subject_id=" + subject_id + ", "
          + "course_id=" + course_id + ", "
          + "semester=" + semester + ", "
          + "title=" + title + ", "
          + "id=" + id + ", "
          + "arabic_name=" + arabic_name + ", "
          + "courseData=" + courseData + ", "
          + "subjectData=" + subjectData + ", "
          + "topicData=" + topicData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Exam) {
        Exam that = (Exam) o;
        return (this.__typename.equals(that.__typename))
         && (this.subject_id == that.subject_id)
         && (this.course_id == that.course_id)
         && ((this.semester == null) ? (that.semester == null) : this.semester.equals(that.semester))
         && (this.title.equals(that.title))
         && (this.id == that.id)
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && ((this.courseData == null) ? (that.courseData == null) : this.courseData.equals(that.courseData))
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData))
         && ((this.topicData == null) ? (that.topicData == null) : this.topicData.equals(that.topicData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The int fields are XORed in directly, which gives the same value as Integer.hashCode; the
      // nullable references contribute 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_id;
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= (semester == null) ? 0 : semester.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (courseData == null) ? 0 : courseData.hashCode();
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        h *= 1000003;
        h ^= (topicData == null) ? 0 : topicData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three nested mappers are created once per Exam.Mapper and reused for every exam it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Exam> {
      final CourseData.Mapper courseDataFieldMapper = new CourseData.Mapper();

      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      final TopicData.Mapper topicDataFieldMapper = new TopicData.Mapper();

      @Override
      public Exam map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer, and assigning it to int unboxes it, so a null here would
        // throw NullPointerException during unboxing. semester, assigned to Integer below, has no
        // such step.
        final int subject_id = reader.readInt($responseFields[1]);
        final int course_id = reader.readInt($responseFields[2]);
        final Integer semester = reader.readInt($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final int id = reader.readInt($responseFields[5]);
        final String arabic_name = reader.readString($responseFields[6]);
        // readObject gives the callback a reader positioned on the nested object, and the callback
        // delegates to the shared CourseData mapper. The result is kept even when null, since
        // courseData is optional.
        final CourseData courseData = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<CourseData>() {
          @Override
          public CourseData read(ResponseReader reader) {
            return courseDataFieldMapper.map(reader);
          }
        });
        final SubjectData subjectData = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        final TopicData topicData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<TopicData>() {
          @Override
          public TopicData read(ResponseReader reader) {
            return topicDataFieldMapper.map(reader);
          }
        });
        // The argument order must match the Exam constructor, which differs from the field names
        // only in position, so a swap of two int ids would compile silently.
        return new Exam(__typename, subject_id, course_id, semester, title, id, arabic_name, courseData, subjectData, topicData);
      }
    }
  }

  /**
   * Root of the response; it holds only the exams list.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the exams field together with its five arguments. Each argument is recorded as a
     * reference, of kind Variable, to the operation variable of the same name rather than as a
     * literal value. The final true marks the list itself optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("exams", "exams", new UnmodifiableMapBuilder<String, Object>(5)
       .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "course_id")
        .build())
       .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "subject_id")
        .build())
       .put("semester", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "semester")
        .build())
       .put("topic_id", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "topic_id")
        .build())
       .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "user_id")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null because the field is optional. The list is stored as passed in, with no copy.
     */
    final List<Exam> exams;

    public Data(List<Exam> exams) {
      this.exams = exams;
    }

    public List<Exam> exams() {
      return this.exams;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList calls back with the items, and each Exam is written through its own
          // marshaller. The cast is unchecked and relies on exams holding only Exam objects.
          writer.writeList($responseFields[0], exams, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Exam $item : (List<Exam>) items) {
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
          + "exams=" + exams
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
        // List.equals compares element by element in order using Exam.equals, and two null lists
        // are treated as equal.
        return (this.exams == null) ? (that.exams == null) : this.exams.equals(that.exams);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (exams == null) ? 0 : exams.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * One Exam.Mapper is shared across all list items for the lifetime of this Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Exam.Mapper examFieldMapper = new Exam.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // mapped by examFieldMapper, so the resulting list keeps the server's order.
        final List<Exam> exams = reader.readList($responseFields[0], new ResponseReader.ListReader<Exam>() {
          @Override
          public Exam read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Exam>() {
              @Override
              public Exam read(ResponseReader reader) {
                return examFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(exams);
      }
    }
  }

  /**
   * Stores the five arguments twice, as typed fields for the accessors and as a name-to-value map
   * for valueMap(); the constructor fills both from the same values, so they cannot disagree.
   */
  public static final class Variables extends Operation.Variables {
    private final int course_id;

    private final int subject_id;

    private final int semester;

    private final int topic_id;

    private final int user_id;

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields course_id, subject_id, semester,
     * topic_id and user_id in that order. transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, and in this class it is only called from the ExamListQuery constructor. The
     * ints are autoboxed to Integer when put into the map.
     */
    Variables(int course_id, int subject_id, int semester, int topic_id, int user_id) {
      this.course_id = course_id;
      this.subject_id = subject_id;
      this.semester = semester;
      this.topic_id = topic_id;
      this.user_id = user_id;
      this.valueMap.put("course_id", course_id);
      this.valueMap.put("subject_id", subject_id);
      this.valueMap.put("semester", semester);
      this.valueMap.put("topic_id", topic_id);
      this.valueMap.put("user_id", user_id);
    }

    public int course_id() {
      return course_id;
    }

    public int subject_id() {
      return subject_id;
    }

    public int semester() {
      return semester;
    }

    public int topic_id() {
      return topic_id;
    }

    public int user_id() {
      return user_id;
    }

    /**
     * Returns a read-only view, so callers cannot add or change entries. The backing map is never
     * modified after the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same five names in the same order as valueMap, each as an Int, matching the Int!
     * declarations in the query.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("course_id", course_id);
          writer.writeInt("subject_id", subject_id);
          writer.writeInt("semester", semester);
          writer.writeInt("topic_id", topic_id);
          writer.writeInt("user_id", user_id);
        }
      };
    }
  }

  /**
   * A mutable, chainable alternative to the five-argument constructor. Unset fields keep the int
   * default of 0, and build() does not check whether setters were called.
   */
  public static final class Builder {
    private int course_id;

    private int subject_id;

    private int semester;

    private int topic_id;

    private int user_id;

    Builder() {
    }

    /**
     * Each setter returns this for chaining, and calling one twice keeps the last value. For
     * example, builder().course_id(3).build() sends course_id 3 and 0 for the other four
     * arguments.
     */
    public Builder course_id(int course_id) {
      this.course_id = course_id;
      return this;
    }

    public Builder subject_id(int subject_id) {
      this.subject_id = subject_id;
      return this;
    }

    public Builder semester(int semester) {
      this.semester = semester;
      return this;
    }

    public Builder topic_id(int topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder user_id(int user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * Each call creates a new query from the current field values, so the builder can be reused or
     * changed afterward without affecting queries already built.
     */
    public ExamListQuery build() {
      return new ExamListQuery(course_id, subject_id, semester, topic_id, user_id);
    }
  }
}
