/*
 * Defines a GraphQL query that asks a server for the topics of one course, subject and semester,
 * and turns the JSON reply into immutable Topic objects. A caller creates the query through the
 * constructor or the Builder, and both store the three ints in a Variables object whose valueMap
 * and marshaller supply them to the request. When the reply arrives, parse hands it to
 * SimpleOperationResponseParser, which reads it through Data.Mapper, and that mapper passes each
 * element of the topics list to Topic.Mapper. The ResponseField arrays in Topic and Data are
 * shared by reading and writing, so their positions must match the indices the mappers and
 * marshallers use.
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

@SuppressWarnings("all")
public final class TopicListQuery implements Query<TopicListQuery.Data, TopicListQuery.Data, TopicListQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "0d9af752b0dff746217e65e9e49703888eaff6e675498f96c7bc9a320071c7ba";

  /**
   * Minified once, when the class loads, and returned by queryDocument(). The three variables are
   * declared Int!, matching the three int values Variables writes. The field order inside topics
   * matches Topic.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query topicList($course_id:Int!, $subject_id:Int!, $semester:Int!) {\n"
        + "  topics(course_id:$course_id, subject_id:$subject_id, semester:$semester) {\n"
        + "    __typename\n"
        + "    subject_id\n"
        + "    course_id\n"
        + "    name\n"
        + "    id\n"
        + "    topic_image\n"
        + "    arabic_name\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "topicList";
    }
  };

  private final TopicListQuery.Variables variables;

  /**
   * Ints cannot be null, so all three required variables are always present.
   */
  public TopicListQuery(int course_id, int subject_id, int semester) {
    variables = new TopicListQuery.Variables(course_id, subject_id, semester);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TopicListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TopicListQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call, and each mapper holds its own Topic.Mapper.
    return new TopicListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TopicListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the reply from source and maps its data through responseFieldMapper(). The adapters
    // convert custom scalars, but every field here is a String or an Int.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TopicListQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public TopicListQuery.Data wrapData(TopicListQuery.Data data) {
    // Data and the wrapped data are the same type, so the value passes through unchanged.
    return data;
  }

  public static class Topic {
    /**
     * The array index is the contract: Mapper reads and the marshaller writes by index 0 to 6, in
     * query order. The fourth argument marks nullability, and only arabic_name is optional, which
     * is why it alone skips checkNotNull in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subject_id", "subject_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("course_id", "course_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("topic_image", "topic_image", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_name", "arabic_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int subject_id;

    final int course_id;

    final String name;

    final int id;

    final String topic_image;

    final String arabic_name;

    /**
     * The $toString, $hashCode and $hashCodeMemoized fields cache derived values. All data fields
     * are final, so a cached value never goes stale. Two threads may each compute a value once,
     * and both get equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three required strings go through checkNotNull; arabic_name may be null.
     */
    public Topic(String __typename, int subject_id, int course_id, String name, int id,
        String topic_image, String arabic_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subject_id = subject_id;
      this.course_id = course_id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.id = id;
      this.topic_image = Utils.checkNotNull(topic_image, "topic_image == null");
      this.arabic_name = arabic_name;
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

    public String name() {
      return this.name;
    }

    public int id() {
      return this.id;
    }

    public String topic_image() {
      return this.topic_image;
    }

    public String arabic_name() {
      return this.arabic_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order that Mapper reads them, so a Topic can be
          // written back as a response record.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], subject_id);
          writer.writeInt($responseFields[2], course_id);
          writer.writeString($responseFields[3], name);
          writer.writeInt($responseFields[4], id);
          writer.writeString($responseFields[5], topic_image);
          writer.writeString($responseFields[6], arabic_name);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that; a null arabic_name prints as "null".
      if ($toString == null) {
        $toString = "Topic{"
          + "__typename=" + __typename + ", "
          + "subject_id=" + subject_id + ", "
          + "course_id=" + course_id + ", "
          + "name=" + name + ", "
          + "id=" + id + ", "
          + "topic_image=" + topic_image + ", "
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
      // Compares every field. arabic_name needs the null-aware check because it is the only
      // nullable field.
      if (o instanceof Topic) {
        Topic that = (Topic) o;
        return this.__typename.equals(that.__typename)
         && this.subject_id == that.subject_id
         && this.course_id == that.course_id
         && this.name.equals(that.name)
         && this.id == that.id
         && this.topic_image.equals(that.topic_image)
         && ((this.arabic_name == null) ? (that.arabic_name == null) : this.arabic_name.equals(that.arabic_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field, in the same order that
        // equals compares them. For example, h = 1 * 1000003 = 1000003, then that is XORed with
        // the hash of __typename and multiplied again before subject_id is XORed in. Int overflow
        // simply wraps, and a null arabic_name adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subject_id;
        h *= 1000003;
        h ^= course_id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= topic_image.hashCode();
        h *= 1000003;
        h ^= (arabic_name == null) ? 0 : arabic_name.hashCode();
        $hashCode = h;
        // Set after $hashCode is written, so a thread that reads true from this volatile flag also
        // sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Topic> {
      @Override
      public Topic map(ResponseReader reader) {
        // Each read uses the same index that the marshaller writes, so any reordering here must be
        // mirrored there.
        final String __typename = reader.readString(Topic.$responseFields[0]);
        final int subject_id = reader.readInt(Topic.$responseFields[1]);
        final int course_id = reader.readInt(Topic.$responseFields[2]);
        final String name = reader.readString(Topic.$responseFields[3]);
        final int id = reader.readInt(Topic.$responseFields[4]);
        final String topic_image = reader.readString(Topic.$responseFields[5]);
        final String arabic_name = reader.readString(Topic.$responseFields[6]);
        return new Topic(__typename, subject_id, course_id, name, id, topic_image, arabic_name);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records which variables the topics field was called with. Each entry names
     * a variable in Variables instead of holding a literal value. The list is marked nullable, so
     * topics can be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("topics", "topics", new UnmodifiableMapBuilder<String, Object>(3)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Topic> topics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as given, with no null check, because the field is nullable.
     */
    public Data(List<Topic> topics) {
      this.topics = topics;
    }

    public List<Topic> topics() {
      return this.topics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Topic is written as a nested object through its own marshaller.
          writer.writeList($responseFields[0], topics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Topic $item : (List<Topic>) items) {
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null topics list equals only another null topics list.
        return (this.topics == null) ? (that.topics == null) : this.topics.equals(that.topics);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For example, if topics is null, h = (1 * 1000003) ^ 0 = 1000003.
        h ^= (topics == null) ? 0 : topics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final Topic.Mapper topicFieldMapper = new Topic.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and handed to topicFieldMapper, so the result
        // keeps the order of the reply.
        final List<Topic> topics = reader.readList($responseFields[0], new ResponseReader.ListReader<Topic>() {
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
        return new Data(topics);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int course_id;

    private final int subject_id;

    private final int semester;

    /**
     * LinkedHashMap keeps the insertion order course_id, subject_id, semester, so valueMap()
     * iterates in declaration order. The map is transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int course_id, int subject_id, int semester) {
      this.course_id = course_id;
      this.subject_id = subject_id;
      this.semester = semester;
      this.valueMap.put("course_id", course_id);
      this.valueMap.put("subject_id", subject_id);
      this.valueMap.put("semester", semester);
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

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the values sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys must match the variable names declared in QUERY_DOCUMENT.
          writer.writeInt("course_id", course_id);
          writer.writeInt("subject_id", subject_id);
          writer.writeInt("semester", semester);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * The fields default to 0, so a variable that is never set is sent as 0 and is not rejected.
     */
    private int course_id;

    private int subject_id;

    private int semester;

    Builder() {
    }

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

    public TopicListQuery build() {
      // Each call makes a new query from the current values, so one builder can produce several
      // queries.
      return new TopicListQuery(course_id, subject_id, semester);
    }
  }
}
