/*
 * Describes a GraphQL query that fetches the subjects of one integer course id, with each
 * subject's details and topics, and turns the response into objects with final fields.
 * SubjectListQuery carries the minified document, the operation name and id, and a Variables
 * object that holds the course id and writes it out as an Int. On parse, Apollo's parser drives
 * Data.Mapper, which reads the course_subjects list and hands each item down a chain of nested
 * mappers: Course_subject, then SubjectData, then Topic. Each mapper reads fields by index from
 * its class's own $responseFields table. Each value class can also write itself back through a
 * marshaller that uses the same table and order, and caches its toString and hashCode after the
 * first call.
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

public final class SubjectListQuery implements Query<SubjectListQuery.Data, SubjectListQuery.Data, SubjectListQuery.Variables> {
  /**
   * Fixed identifier returned from operationId(); every instance gives the same value, whatever
   * courseId it carries.
   */
  public static final String OPERATION_ID = "833f102a4f7875bd5f17b481fa71f686708d8de0ab22335608a8737b4ffd9523";

  /**
   * Minified once at class load. The selection nests three levels (course_subjects, then
   * subjectData, then topics), and each level asks for __typename. The Course_subject, SubjectData
   * and Topic field tables below list these same fields, so a field added here also needs a
   * matching ResponseField, constructor argument, mapper read and marshaller write.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query subjectList($courseId:Int!) {\n"
        + "  course_subjects(course_id:$courseId) {\n"
        + "    __typename\n"
        + "    subject_id\n"
        + "    course_id\n"
        + "    semester\n"
        + "    subjectData {\n"
        + "      __typename\n"
        + "      subject_name\n"
        + "      subject_image\n"
        + "      arabic_name\n"
        + "      background_image\n"
        + "      topics {\n"
        + "        __typename\n"
        + "        course_id\n"
        + "        subject_id\n"
        + "        name\n"
        + "        topic_image\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared instance returned by name(), so every query reports itself as subjectList, the name
   * declared in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "subjectList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so an instance always sends the course id it
   * was created with.
   */
  private final SubjectListQuery.Variables variables;

  /**
   * Wraps the id in Variables, where it becomes the value behind the document's $courseId.
   */
  public SubjectListQuery(int courseId) {
    variables = new SubjectListQuery.Variables(courseId);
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
   * The query's raw and wrapped data types are both Data, so the parsed value passes through
   * unchanged.
   */
  @Override
  public SubjectListQuery.Data wrapData(Data data) {
    return data;
  }

  @Override
  public SubjectListQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call; it is the root from which the whole object tree is built
   * while parsing.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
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
   * Hands the source to Apollo's simple parser, which maps the response data through
   * responseFieldMapper(). The adapters only matter for custom scalars, and this query's fields
   * are all Int or String.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Overload for callers without custom scalars, using the default adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Alternative to the constructor. courseId starts at 0, so build() without a courseId call
   * yields a query for course 0.
   */
  public static final class Builder {
    private int courseId;

    Builder() {
    }

    public Builder courseId(int courseId) {
      this.courseId = courseId;
      return this;
    }

    public SubjectListQuery build() {
      return new SubjectListQuery(courseId);
    }
  }

  /**
   * Holds the single courseId variable in two forms: valueMap for the library's map view, and
   * marshaller for writing the request's variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization leaves it out. Only the constructor puts into it, so it
     * holds exactly one entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int courseId;

    Variables(int courseId) {
      this.courseId = courseId;
      this.valueMap.put("courseId", courseId);
    }

    public int courseId() {
      return courseId;
    }

    /**
     * Returns a read-only view, so callers cannot add or change variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("courseId", courseId);
        }
      };
    }
  }

  /**
   * Root of the response: a single course_subjects list, which may be null because the field is
   * marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds course_id to the operation variable courseId rather than to a
     * literal, so its value comes from Variables. The true flag marks the list as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("course_subjects", "course_subjects", new UnmodifiableMapBuilder<String, Object>(1)
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
         .put("kind", "Variable")
         .put("variableName", "courseId")
        .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Course_subject> course_subjects;

    /**
     * Cache for toString(). Because it is volatile, other threads see a stored value; a race only
     * means the string is built twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because the fields are final, a thread that misses the
     * flag just recomputes the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Course_subject> course_subjects) {
      this.course_subjects = course_subjects;
    }

    public List<Course_subject> course_subjects() {
      return this.course_subjects;
    }

    /**
     * Writes the list through field entry 0 and passes each element to its own marshaller, so
     * writing nests the same way reading does.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], course_subjects, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast to the element type this field holds.
              for (Course_subject $item : (List<Course_subject>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused on every later call.
      if ($toString == null) {
        $toString = "Data{"
          + "course_subjects=" + course_subjects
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
        // Null-safe comparison, so two Data objects whose lists are both null are equal.
        return ((this.course_subjects == null) ? (that.course_subjects == null) : this.course_subjects.equals(that.course_subjects));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with a null list, h is 1 * 1000003 = 1000003, XORed with 0, giving 1000003.
      // Otherwise the list's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (course_subjects == null) ? 0 : course_subjects.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper instance, reused for every list element.
       */
      final Course_subject.Mapper course_subjectFieldMapper = new Course_subject.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the Course_subject mapper, which reads
        // its fields in table order.
        final List<Course_subject> course_subjects = reader.readList($responseFields[0], new ResponseReader.ListReader<Course_subject>() {
            @Override
            public Course_subject read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Course_subject>() {
                  @Override
                  public Course_subject read(ResponseReader reader) {
                    return course_subjectFieldMapper.map(reader);
                  }
                });
            }
          });
        return new Data(course_subjects);
      }
    }
  }

  /**
   * One row of course_subjects: __typename, three required ints and an optional subjectData
   * object.
   */
  public static class Course_subject {
    /**
     * The mapper and marshaller use this table by position, so reordering its entries means
     * updating both. Only subjectData is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semester", "semester", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subjectData", "subjectData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int subject_id;

    final int course_id;

    final int semester;

    final SubjectData subjectData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Course_subject(String __typename, int subject_id, int course_id, int semester,
        SubjectData subjectData) {
      // __typename is the only field here checked for null, and a null one fails construction with
      // the given message. subjectData may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_id = subject_id;
      this.course_id = course_id;
      this.semester = semester;
      this.subjectData = subjectData;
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

    public int semester() {
      return this.semester;
    }

    public SubjectData subjectData() {
      return this.subjectData;
    }

    /**
     * Writes each field by its index in $responseFields, in the same order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], subject_id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeInt($responseFields[3], semester);
          // A null subjectData is written as null rather than asking it for a marshaller.
          writer.writeObject($responseFields[4], subjectData != null ? subjectData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Course_subject{"
          + "__typename=" + __typename + ", "
          + "subject_id=" + subject_id + ", "
          + "course_id=" + course_id + ", "
          + "semester=" + semester + ", "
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
      if (o instanceof Course_subject) {
        Course_subject that = (Course_subject) o;
        // Ints are compared by value and __typename directly, since the constructor rejects null
        // for it. subjectData is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.subject_id == that.subject_id
         && this.course_id == that.course_id
         && this.semester == that.semester
         && ((this.subjectData == null) ? (that.subjectData == null) : this.subjectData.equals(that.subjectData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field. Starting from 1, the first
      // step gives 1000003, which is XORed with __typename's hash, and so on through semester and
      // subjectData; a null subjectData adds 0. Int overflow simply wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_id;
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= semester;
        h *= 1000003;
        h ^= (subjectData == null) ? 0 : subjectData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Course_subject> {
      /**
       * Created once per Course_subject mapper and reused for each subjectData it reads.
       */
      final SubjectData.Mapper subjectDataFieldMapper = new SubjectData.Mapper();

      @Override
      public Course_subject map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int subject_id = reader.readInt($responseFields[1]);
        final int course_id = reader.readInt($responseFields[2]);
        final int semester = reader.readInt($responseFields[3]);
        // The nested reader builds the subject through subjectDataFieldMapper. Whatever comes
        // back, null included, goes to the constructor, which accepts null here.
        final SubjectData subjectData = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<SubjectData>() {
          @Override
          public SubjectData read(ResponseReader reader) {
            return subjectDataFieldMapper.map(reader);
          }
        });
        return new Course_subject(__typename, subject_id, course_id, semester, subjectData);
      }
    }
  }

  /**
   * Details of one subject. The name and image are required; the Arabic name, background image and
   * topics list are optional.
   */
  public static class SubjectData {
    /**
     * Order must match the reads in Mapper and the writes in marshaller. Entries 3 to 5 are
     * nullable, in line with the constructor, which checks only the first three fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_name", "subject_name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject_image", "subject_image", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("background_image", "background_image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("topics", "topics", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subject_name;

    final String subject_image;

    final String arabic_name;

    final String background_image;

    final List<Topic> topics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SubjectData(String __typename, String subject_name, String subject_image,
        String arabic_name, String background_image, List<Topic> topics) {
      // Only __typename, subject_name and subject_image are checked; a null in any of them throws
      // with that field's message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_name = Utils.checkNotNull(subject_name, "subject_name == null");
      this.subject_image = Utils.checkNotNull(subject_image, "subject_image == null");
      this.arabic_name = arabic_name;
      this.background_image = background_image;
      this.topics = topics;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subject_name() {
      return this.subject_name;
    }

    public String subject_image() {
      return this.subject_image;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public String background_image() {
      return this.background_image;
    }

    public List<Topic> topics() {
      return this.topics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subject_name);
          writer.writeString($responseFields[2], subject_image);
          writer.writeString($responseFields[3], arabic_name);
          writer.writeString($responseFields[4], background_image);
          // Topics are written the same way as course_subjects at the root: one object per
          // element, through each Topic's marshaller.
          writer.writeList($responseFields[5], topics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Topic $item : (List<Topic>) value) {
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
        $toString = "SubjectData{"
          + "__typename=" + __typename + ", "
          + "subject_name=" + subject_name + ", "
          + "subject_image=" + subject_image + ", "
          + "arabic_name=" + arabic_name + ", "
          + "background_image=" + background_image + ", "
          + "topics=" + topics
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
        // Required strings are compared directly because the constructor rejects null for them;
        // optional fields use a null-safe check.
        return this.__typename.equals(that.__typename)
         && this.subject_name.equals(that.subject_name)
         && this.subject_image.equals(that.subject_image)
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name))
         && ((this.background_image == null) ? (that.background_image == null) : this.background_image.equals(that.background_image))
         && ((this.topics == null) ? (that.topics == null) : this.topics.equals(that.topics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in six fields with the same multiply-and-XOR steps; each null optional field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_name.hashCode();
        h *= 1000003;
        h ^= subject_image.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        h *= 1000003;
        h ^= (background_image == null) ? 0 : background_image.hashCode();
        h *= 1000003;
        h ^= (topics == null) ? 0 : topics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubjectData> {
      /**
       * Reused for every topic in every list this mapper reads.
       */
      final Topic.Mapper topicFieldMapper = new Topic.Mapper();

      @Override
      public SubjectData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subject_name = reader.readString($responseFields[1]);
        final String subject_image = reader.readString($responseFields[2]);
        final String arabic_name = reader.readString($responseFields[3]);
        final String background_image = reader.readString($responseFields[4]);
        // Each topics element is read as an object and mapped by topicFieldMapper.
        final List<Topic> topics = reader.readList($responseFields[5], new ResponseReader.ListReader<Topic>() {
            @Override
            public Topic read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Topic>() {
                  @Override
                  public Topic read(ResponseReader reader) {
                    return topicFieldMapper.map(reader);
                  }
                });
            }
          });
        return new SubjectData(__typename, subject_name, subject_image, arabic_name, background_image, topics);
      }
    }
  }

  /**
   * Leaf of the tree: one topic with three ints and three required strings, and no nested objects.
   */
  public static class Topic {
    /**
     * No entry here is marked nullable, and the constructor checks all three strings; the ints are
     * stored as given.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("topic_image", "topic_image", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int course_id;

    final int subject_id;

    final String name;

    final String topic_image;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Topic(String __typename, int course_id, int subject_id, String name, String topic_image,
        int id) {
      // A null in any of the three string fields stops construction with an exception that names
      // the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.course_id = course_id;
      this.subject_id = subject_id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.topic_image = Utils.checkNotNull(topic_image, "topic_image == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int course_id() {
      return this.course_id;
    }

    public int subject_id() {
      return this.subject_id;
    }

    public String name() {
      return this.name;
    }

    public String topic_image() {
      return this.topic_image;
    }

    public int id() {
      return this.id;
    }

    /**
     * Writes all six scalars with no null checks, since the constructor rejects null strings and
     * the other fields are ints.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], course_id);
          writer.writeInt($responseFields[2], subject_id);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], topic_image);
          writer.writeInt($responseFields[5], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Topic{"
          + "__typename=" + __typename + ", "
          + "course_id=" + course_id + ", "
          + "subject_id=" + subject_id + ", "
          + "name=" + name + ", "
          + "topic_image=" + topic_image + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Topic) {
        Topic that = (Topic) o;
        // All six fields take part, so two topics are equal only when every field matches.
        return this.__typename.equals(that.__typename)
         && this.course_id == that.course_id
         && this.subject_id == that.subject_id
         && this.name.equals(that.name)
         && this.topic_image.equals(that.topic_image)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other classes. If, say, all three ints are 0, their steps just multiply
      // by 1000003 and XOR in 0, leaving the three string hashes to vary the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= subject_id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= topic_image.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state and no nested mapper, since Topic has only scalar fields. Reads follow table
     * order, 0 to 5.
     */
    public static final class Mapper implements ResponseFieldMapper<Topic> {
      @Override
      public Topic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int course_id = reader.readInt($responseFields[1]);
        final int subject_id = reader.readInt($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String topic_image = reader.readString($responseFields[4]);
        final int id = reader.readInt($responseFields[5]);
        return new Topic(__typename, course_id, subject_id, name, topic_image, id);
      }
    }
  }
}
