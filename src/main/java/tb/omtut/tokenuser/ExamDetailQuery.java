/*
 * Fetches the questions of one exam for one user, each with its options and two nullable flags per
 * option. examId and userId are required ints carried by Variables, which binds them to the
 * exam_id and user_id arguments. Parsing runs Data.Mapper over the exam_details list,
 * Exam_detail.Mapper over each question and Option.Mapper over that question's options. The result
 * is immutable objects three levels deep that cache their string and hash. Each level's marshaller
 * writes its fields back in the order its $responseFields lists them.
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

public final class ExamDetailQuery implements Query<ExamDetailQuery.Data, ExamDetailQuery.Data, ExamDetailQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the text that is sent is QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "096feb32f4f63b30b8a565213b74b2392e407436def311ac2a3443bebec573ea";

  /**
   * Both variables are Int! and always sent; options is a nested selection, so each question
   * carries its own option list.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query examDetail($examId:Int!, $userId:Int!) {\n"
        + "  exam_details(exam_id:$examId, user_id:$userId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    question\n"
        + "    options {\n"
        + "      __typename\n"
        + "      key\n"
        + "      option\n"
        + "      is_answer\n"
        + "      user_answer\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "examDetail";
    }
  };

  private final ExamDetailQuery.Variables variables;

  /**
   * Takes plain ints, so there is nothing to null-check and both values always reach Variables.
   */
  public ExamDetailQuery(int examId, int userId) {
    variables = new ExamDetailQuery.Variables(examId, userId);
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
   * The type is the same in and out, so the data is returned as it is.
   */
  @Override
  public ExamDetailQuery.Data wrapData(ExamDetailQuery.Data data) {
    return data;
  }

  @Override
  public ExamDetailQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExamDetailQuery.Data> responseFieldMapper() {
    // A new mapper on each call; its nested mappers are created along with it.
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
   * The parser drives this operation's mapper over the source; the one-argument overload below
   * supplies the default scalar adapters.
   */
  @Override
  public Response<ExamDetailQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ExamDetailQuery.Data> parse(BufferedSource source) throws
      IOException {
    // The default adapters are enough because the response has only String, Int and Boolean
    // fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both fields default to 0 if their setters are never called, and build() does not check them,
   * so an exam id of 0 is sent as it is.
   */
  public static final class Builder {
    private int examId;

    private int userId;

    Builder() {
    }

    public Builder examId(int examId) {
      this.examId = examId;
      return this;
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public ExamDetailQuery build() {
      return new ExamDetailQuery(examId, userId);
    }
  }

  /**
   * Unlike optional inputs, both values always go into the map and the marshaller, in the order
   * examId, userId.
   */
  public static final class Variables extends Operation.Variables {
    private final int examId;

    private final int userId;

    /**
     * Insertion-ordered and transient; filled once in the constructor and never changed after
     * that.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int examId, int userId) {
      this.examId = examId;
      this.userId = userId;
      this.valueMap.put("examId", examId);
      this.valueMap.put("userId", userId);
    }

    public int examId() {
      return examId;
    }

    public int userId() {
      return userId;
    }

    /**
     * A read-only view of the map, so callers cannot add or remove variables.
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
          // These keys match the $examId and $userId names in QUERY_DOCUMENT and the variableName
          // entries in Data's $responseFields.
          writer.writeInt("examId", examId);
          writer.writeInt("userId", userId);
        }
      };
    }
  }

  /**
   * Root of the response, holding the exam_details list, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Maps the server arguments exam_id and user_id to the variables examId and userId by name;
     * the true flag makes the whole list optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("exam_details", "exam_details", new UnmodifiableMapBuilder<String, Object>(2)
      .put("exam_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "examId")
        .build())
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Exam_detail> exam_details;

    /**
     * Cached string and hash in volatile fields, filled on first use; racing threads compute equal
     * values, so a second write changes nothing.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Exam_detail> exam_details) {
      this.exam_details = exam_details;
    }

    public List<Exam_detail> exam_details() {
      return this.exam_details;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is cast to Exam_detail and written with its own marshaller, which in turn
          // writes that question's options.
          writer.writeList($responseFields[0], exam_details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Exam_detail) item).marshaller());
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
          + "exam_details=" + exam_details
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
        // Order-sensitive list comparison through Exam_detail.equals, which in turn compares
        // option lists; null equals only null.
        return ((this.exam_details == null) ? (that.exam_details == null) : this.exam_details.equals(that.exam_details));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // h = 1 × 1000003, XORed with the list's hash or with 0; the flag is set only after
        // $hashCode, so a reader that sees it true gets the stored value.
        int h = 1;
        h *= 1000003;
        h ^= (exam_details == null) ? 0 : exam_details.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Exam_detail.Mapper exam_detailFieldMapper = new Exam_detail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the list reader once per element, and each element is read as an object
        // by the shared exam_detailFieldMapper.
        final List<Exam_detail> exam_details = reader.readList($responseFields[0], new ResponseReader.ListReader<Exam_detail>() {
          @Override
          public Exam_detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Exam_detail>() {
              @Override
              public Exam_detail read(ResponseReader reader) {
                return exam_detailFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(exam_details);
      }
    }
  }

  /**
   * One question: a required __typename and id, a nullable question text and a nullable options
   * list.
   */
  public static class Exam_detail {
    /**
     * Array order is the read and write order; only the first two entries carry the false
     * (non-optional) flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("options", "options", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    /**
     * May be null; equals and hashCode treat two null questions as equal.
     */
    final String question;

    final List<Option> options;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Exam_detail(String __typename, int id, String question,
        List<Option> options) {
      // A null __typename is rejected, so later code calls its methods without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.question = question;
      this.options = options;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String question() {
      return this.question;
    }

    public List<Option> options() {
      return this.options;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], question);
          // Options are written as a nested list after the scalar fields, each cast to Option and
          // marshalled in turn.
          writer.writeList($responseFields[3], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Option) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Exam_detail{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "question=" + question + ", "
          + "options=" + options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Exam_detail) {
        Exam_detail that = (Exam_detail) o;
        // Compares all four fields; options are compared as lists, so the same options in another
        // order make the questions unequal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.options == null) ? (that.options == null) : this.options.equals(that.options));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-then-XOR rounds in field order; products overflow and wrap around, and each
      // null field contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Exam_detail> {
      /**
       * One Option.Mapper per Exam_detail.Mapper, reused across every question and every option.
       */
      final Option.Mapper optionFieldMapper = new Option.Mapper();

      @Override
      public Exam_detail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt gives an Integer, and unboxing it into the int id means a null id throws here.
        final int id = reader.readInt($responseFields[1]);
        final String question = reader.readString($responseFields[2]);
        // Reads the nested options array the same way Data.Mapper reads exam_details: one
        // readObject per item through optionFieldMapper.
        final List<Option> options = reader.readList($responseFields[3], new ResponseReader.ListReader<Option>() {
          @Override
          public Option read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Option>() {
              @Override
              public Option read(ResponseReader reader) {
                return optionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Exam_detail(__typename, id, question, options);
      }
    }
  }

  /**
   * One answer option: every field except __typename may be null, so key is Integer and both flags
   * are Boolean rather than primitives.
   */
  public static class Option {
    /**
     * Read and write order for Option; the true flag on key, option, is_answer and user_answer
     * marks them optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("option", "option", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_answer", "is_answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("user_answer", "user_answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer key;

    final String option;

    /**
     * Boxed, so three states are possible: true, false, or null when the server sends no value.
     */
    final Boolean is_answer;

    final Boolean user_answer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Option(String __typename, Integer key, String option,
        Boolean is_answer, Boolean user_answer) {
      // Only __typename is checked; a null key, text or flag is kept as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.option = option;
      this.is_answer = is_answer;
      this.user_answer = user_answer;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer key() {
      return this.key;
    }

    public String option() {
      return this.option;
    }

    public Boolean is_answer() {
      return this.is_answer;
    }

    public Boolean user_answer() {
      return this.user_answer;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt and writeBoolean take boxed values, so a null key or flag is written as null.
          writer.writeInt($responseFields[1], key);
          writer.writeString($responseFields[2], option);
          writer.writeBoolean($responseFields[3], is_answer);
          writer.writeBoolean($responseFields[4], user_answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Option{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "option=" + option + ", "
          + "is_answer=" + is_answer + ", "
          + "user_answer=" + user_answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Option) {
        Option that = (Option) o;
        // __typename is compared directly and the other four treat null as equal only to null, so
        // a null is_answer never equals false.
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.option == null) ? (that.option == null) : this.option.equals(that.option))
         && ((this.is_answer == null) ? (that.is_answer == null) : this.is_answer.equals(that.is_answer))
         && ((this.user_answer == null) ? (that.user_answer == null) : this.user_answer.equals(that.user_answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply-by-1000003 then XOR; Boolean.hashCode gives fixed values for true
      // and false, and null adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (option == null) ? 0 : option.hashCode();
        h *= 1000003;
        h ^= (is_answer == null) ? 0 : is_answer.hashCode();
        h *= 1000003;
        h ^= (user_answer == null) ? 0 : user_answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Option> {
      @Override
      public Option map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // key stays Integer and the flags stay Boolean, so missing values arrive as null and
        // callers must check before unboxing.
        final Integer key = reader.readInt($responseFields[1]);
        final String option = reader.readString($responseFields[2]);
        final Boolean is_answer = reader.readBoolean($responseFields[3]);
        final Boolean user_answer = reader.readBoolean($responseFields[4]);
        // Built in the same field order as the constructor's parameters.
        return new Option(__typename, key, option, is_answer, user_answer);
      }
    }
  }
}
