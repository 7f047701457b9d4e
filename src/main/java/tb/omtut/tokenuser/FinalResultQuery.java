/*
 * Defines a GraphQL query operation for the Apollo runtime that asks for one exam result,
 * identified by an exam id and a user id, and returns counts of correct and wrong answers plus
 * total marks. Callers create it through the constructor or Builder, which store the two ints in
 * Variables. The runtime sends QUERY_DOCUMENT along with those variables. When the reply arrives,
 * parse hands the body to SimpleOperationResponseParser, which runs Data.Mapper, and that mapper
 * reads the nested object through Final_result.Mapper. Data and Final_result hold final fields,
 * can be written back out through their marshallers, and cache toString and hashCode after the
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
import java.util.Map;

import okio.BufferedSource;

public final class FinalResultQuery implements Query<FinalResultQuery.Data, FinalResultQuery.Data, FinalResultQuery.Variables> {
  /**
   * Fixed identifier handed to the runtime through operationId(); it is a constant rather than
   * something computed from QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID =
      "10371d590fe981b8b314d2b96978cb2bd9deaafd471c9235cbdaacc7c3aaabde";

  /**
   * Minified once, at class load. The variable names $examid and $userId must match the keys
   * written by Variables. The four selected fields must match Final_result.$responseFields, or the
   * mappers will look for fields the reply does not carry.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query finalResult($examid:Int!, $userId:Int!) {\n"
        + "  final_result(exam_id:$examid, user_id:$userId) {\n"
        + "    __typename\n"
        + "    correct_answers\n"
        + "    wrong_answers\n"
        + "    total_marks\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "finalResult";
    }
  };

  private final FinalResultQuery.Variables variables;

  /**
   * No range check is done, so zero or negative ids are sent unchanged.
   */
  public FinalResultQuery(int examid, int userId) {
    variables = new FinalResultQuery.Variables(examid, userId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FinalResultQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FinalResultQuery.Data> responseFieldMapper() {
    // A fresh mapper is made on each call; it keeps no per-response state beyond its nested
    // Final_result mapper.
    return new FinalResultQuery.Data.Mapper();
  }

  @Override
  public FinalResultQuery.Data wrapData(FinalResultQuery.Data data) {
    // The parsed data type and the exposed data type are the same class, so no wrapping is needed.
    return data;
  }

  public static FinalResultQuery.Builder builder() {
    return new FinalResultQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Response<FinalResultQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON body and drives the mapper returned by
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FinalResultQuery.Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough here because the query only uses built-in String and Int
    // scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Both fields start at 0, so build() sends 0 for any id whose setter was never called.
     */
    private int examid;

    private int userId;

    Builder() {
    }

    public Builder examid(int examid) {
      this.examid = examid;
      return this;
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public FinalResultQuery build() {
      return new FinalResultQuery(examid, userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map is filled in insertion order (examid, then userId), and its keys must equal the
     * variable names in QUERY_DOCUMENT.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int examid;

    private final int userId;

    Variables(int examid, int userId) {
      this.examid = examid;
      this.userId = userId;
      this.valueMap.put("examid", examid);
      this.valueMap.put("userId", userId);
    }

    public int examid() {
      return examid;
    }

    public int userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot change the variables that are sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two names as valueMap; these two views of the variables must be
          // changed together.
          writer.writeInt("examid", examid);
          writer.writeInt("userId", userId);
        }
      };
    }
  }

  public static class Final_result {
    /**
     * Order matters because marshaller() and Mapper use indexes 0 to 3. The boolean marks
     * __typename as not nullable and the three counts as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("correct_answers", "correct_answers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("wrong_answers", "wrong_answers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_marks", "total_marks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer correct_answers;

    final Integer wrong_answers;

    final Integer total_marks;

    /**
     * Cached results share a benign race: two threads may each compute the same value, and either
     * result is correct because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Final_result(String __typename, Integer correct_answers, Integer wrong_answers,
        Integer total_marks) {
      // __typename is the only required field, and a null value is rejected here. The counts may
      // be null when the server omits them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.correct_answers = correct_answers;
      this.wrong_answers = wrong_answers;
      this.total_marks = total_marks;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer correct_answers() {
      return this.correct_answers;
    }

    public Integer wrong_answers() {
      return this.wrong_answers;
    }

    public Integer total_marks() {
      return this.total_marks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], correct_answers);
          writer.writeInt($responseFields[2], wrong_answers);
          writer.writeInt($responseFields[3], total_marks);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Final_result{"
          + "__typename=" + __typename + ", "
          + "correct_answers=" + correct_answers + ", "
          + "wrong_answers=" + wrong_answers + ", "
          + "total_marks=" + total_marks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Final_result) {
        Final_result that = (Final_result) o;
        // __typename is compared directly because the constructor guarantees it is not null. Each
        // Integer is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.correct_answers == null) ? (that.correct_answers == null) : this.correct_answers.equals(that.correct_answers))
         && ((this.wrong_answers == null) ? (that.wrong_answers == null) : this.wrong_answers.equals(that.wrong_answers))
         && ((this.total_marks == null) ? (that.total_marks == null) : this.total_marks.equals(that.total_marks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from h = 1 and, for each field, multiplies by 1000003 (wrapping on overflow) and
      // then XORs in that field's hash, with null counting as 0. For example, when all counts are
      // null, only __typename's hash enters, followed by three more multiplications. $hashCode is
      // written before the flag, so a thread that sees the flag as true also sees the stored
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (correct_answers == null) ? 0 : correct_answers.hashCode();
        h *= 1000003;
        h ^= (wrong_answers == null) ? 0 : wrong_answers.hashCode();
        h *= 1000003;
        h ^= (total_marks == null) ? 0 : total_marks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FinalResultQuery.Final_result> {
      @Override
      public FinalResultQuery.Final_result map(ResponseReader reader) {
        // Reads happen in the same index order as $responseFields. readString serves the non-null
        // __typename and readInt serves the nullable counts.
        final String __typename = reader.readString($responseFields[0]);
        final Integer correct_answers = reader.readInt($responseFields[1]);
        final Integer wrong_answers = reader.readInt($responseFields[2]);
        final Integer total_marks = reader.readInt($responseFields[3]);
        return new FinalResultQuery.Final_result(__typename, correct_answers, wrong_answers, total_marks);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds exam_id to the operation variable examid and user_id to userId,
     * matching the arguments in QUERY_DOCUMENT. The trailing true marks final_result as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("final_result", "final_result", new UnmodifiableMapBuilder<String, Object>(2)
        .put("exam_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "examid")
        .build())
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final FinalResultQuery.Final_result final_result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(FinalResultQuery.Final_result final_result) {
      // A null final_result is accepted, so callers must check before reading counts.
      this.final_result = final_result;
    }

    public FinalResultQuery.Final_result final_result() {
      return this.final_result;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null final_result is written as a null object instead of calling into a missing
          // marshaller.
          writer.writeObject($responseFields[0], final_result != null ? final_result.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "final_result=" + final_result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FinalResultQuery.Data) {
        FinalResultQuery.Data that = (FinalResultQuery.Data) o;
        return ((this.final_result == null) ? (that.final_result == null) : this.final_result.equals(that.final_result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Final_result.hashCode: h = 1 * 1000003, XORed with the nested object's
      // hash, or with 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (final_result == null) ? 0 : final_result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FinalResultQuery.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on every map() call.
       */
      final FinalResultQuery.Final_result.Mapper final_resultFieldMapper = new FinalResultQuery.Final_result.Mapper();

      @Override
      public FinalResultQuery.Data map(ResponseReader reader) {
        // readObject positions a reader on the final_result object and passes it to the nested
        // mapper, which then reads its four fields.
        final FinalResultQuery.Final_result final_result = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FinalResultQuery.Final_result>() {
          @Override
          public FinalResultQuery.Final_result read(ResponseReader reader) {
            return final_resultFieldMapper.map(reader);
          }
        });
        // The result may carry a null final_result when the server returns none.
        return new FinalResultQuery.Data(final_result);
      }
    }
  }
}
