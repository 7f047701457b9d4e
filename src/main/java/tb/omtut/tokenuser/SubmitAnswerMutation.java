/*
 * Defines the submitAnswer GraphQL mutation for the Apollo client: it carries the request text,
 * its variables, and the mapping of the reply's submit_answer object into typed classes. A caller
 * fills a Builder (or calls the constructor), which builds a Variables object; Variables exposes
 * the values both as an ordered map and as a marshaller that writes required ints every time and
 * optional inputs only when defined. On the way back, parse hands this operation to
 * SimpleOperationResponseParser, which uses responseFieldMapper, so Data.Mapper and then
 * Submit_answer.Mapper build the result. Data and Submit_answer cache their toString and hashCode
 * values lazily.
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
import java.util.Map;

import okio.BufferedSource;

public final class SubmitAnswerMutation implements Mutation<SubmitAnswerMutation.Data, SubmitAnswerMutation.Data, SubmitAnswerMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so it goes with the operation alongside QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "f13b386829eba703e8d0cf1b9b7a0df064b5a6e412df292b1340c28fc56b8ac3";

  /**
   * userId, examId and examQuestionId are declared Int! and are primitive ints here; the String
   * and Boolean variables are nullable and map to Input wrappers. The selection set asks for
   * __typename and answer, the same two fields that Submit_answer.$responseFields reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation submitAnswer($userId:Int!, $examId:Int!, $actualAnswer:String, $userAnswer:String, $examQuestionId:Int!, $examStatus:Boolean) {\n"
        + "  submit_answer(user_id:$userId, exam_id:$examId, actual_answer:$actualAnswer, user_answer:$userAnswer, exam_question_id:$examQuestionId, exam_status:$examStatus) {\n"
        + "    __typename\n"
        + "    answer\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name written after "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "submitAnswer";
    }
  };

  private final Variables variables;

  /**
   * Each Input wrapper must itself be non-null, and checkNotNull rejects a null one; to leave an
   * optional variable out, pass Input.absent() instead.
   */
  public SubmitAnswerMutation(int userId, int examId, Input<String> actualAnswer,
      Input<String> userAnswer, int examQuestionId, Input<Boolean> examStatus) {
    Utils.checkNotNull(actualAnswer, "actualAnswer == null");
    Utils.checkNotNull(userAnswer, "userAnswer == null");
    Utils.checkNotNull(examStatus, "examStatus == null");
    variables = new Variables(userId, examId, actualAnswer, userAnswer, examQuestionId, examStatus);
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
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Passes this operation to the parser, so the reply is turned into Data through
   * responseFieldMapper().
   */
  @Override public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough because every variable and field uses only Int, String or
    // Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Identity, because Data is used both as the raw data type and as the wrapped type in the
   * Mutation generics.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final int examId;

    private final Input<String> actualAnswer;

    private final Input<String> userAnswer;

    private final int examQuestionId;

    private final Input<Boolean> examStatus;

    // only defined optional inputs are put into the map
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Insertion order fixes the map's iteration order: userId, examId, actualAnswer, userAnswer,
     * examQuestionId, examStatus, with optional keys skipped when undefined. Example: only ids 1,
     * 2, 3 set gives {userId=1, examId=2, examQuestionId=3}. A defined Input holding null still
     * adds its key with a null value.
     */
    Variables(int userId, int examId, Input<String> actualAnswer,
        Input<String> userAnswer, int examQuestionId, Input<Boolean> examStatus) {
      this.userId = userId;
      this.examId = examId;
      this.actualAnswer = actualAnswer;
      this.userAnswer = userAnswer;
      this.examQuestionId = examQuestionId;
      this.examStatus = examStatus;
      this.valueMap.put("userId", userId);
      this.valueMap.put("examId", examId);
      if (actualAnswer.defined) {
        this.valueMap.put("actualAnswer", actualAnswer.value);
      }
      if (userAnswer.defined) {
        this.valueMap.put("userAnswer", userAnswer.value);
      }
      this.valueMap.put("examQuestionId", examQuestionId);
      if (examStatus.defined) {
        this.valueMap.put("examStatus", examStatus.value);
      }
    }

    public int userId() {
      return userId;
    }

    public int examId() {
      return examId;
    }

    public Input<String> actualAnswer() {
      return actualAnswer;
    }

    public Input<String> userAnswer() {
      return userAnswer;
    }

    public int examQuestionId() {
      return examQuestionId;
    }

    public Input<Boolean> examStatus() {
      return examStatus;
    }

    /**
     * Returns a read-only view, so callers cannot add or drop variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes fields in the same order and with the same defined checks as the constructor, so
      // the serialized variables and valueMap() list the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("userId", userId);
          writer.writeInt("examId", examId);
          if (actualAnswer.defined) {
            writer.writeString("actualAnswer", (String) actualAnswer.value);
          }
          if (userAnswer.defined) {
            writer.writeString("userAnswer", (String) userAnswer.value);
          }
          writer.writeInt("examQuestionId", examQuestionId);
          if (examStatus.defined) {
            writer.writeBoolean("examStatus", (Boolean) examStatus.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes one object field; each argument entry points at a variable by name, so the
     * snake_case keys must match the document's arguments and each variableName must match a
     * Variables key. The true flag marks submit_answer as optional, so it may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submit_answer", "submit_answer", new UnmodifiableMapBuilder<String, Object>(6)
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("exam_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "examId")
        .build())
        .put("actual_answer", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "actualAnswer")
        .build())
        .put("user_answer", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userAnswer")
        .build())
        .put("exam_question_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "examQuestionId")
        .build())
        .put("exam_status", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "examStatus")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Submit_answer submit_answer;

    /**
     * Cached values are volatile and transient; if two threads race, each computes the same string
     * from the final field.
     */
    private volatile transient String $toString;

    private volatile transient int $hashCode;

    /**
     * This flag marks the hash as computed, so a hash that happens to be 0 is not worked out again
     * on every call.
     */
    private volatile transient boolean $hashCodeMemoized;

    public Data(Submit_answer submit_answer) {
      this.submit_answer = submit_answer;
    }

    public Submit_answer submit_answer() {
      return this.submit_answer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null submit_answer is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], submit_answer != null ? submit_answer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "submit_answer=" + submit_answer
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
        return ((this.submit_answer == null) ? (that.submit_answer == null) : this.submit_answer.equals(that.submit_answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with submit_answer null, h becomes 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (submit_answer == null) ? 0 : submit_answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper is created per Mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Submit_answer.Mapper submit_answerFieldMapper = new Submit_answer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Submit_answer submit_answer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Submit_answer>() {
          @Override
          public Submit_answer read(ResponseReader reader) {
            return submit_answerFieldMapper.map(reader);
          }
        });
        return new Data(submit_answer);
      }
    }
  }

  public static class Submit_answer {
    /**
     * __typename is marked non-optional (false) and answer optional (true), matching the null
     * check in the constructor and the nullable Integer field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer answer;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Submit_answer(String __typename, Integer answer) {
      // The reply must carry __typename; if the reader returns null here, construction fails.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answer = answer;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer answer() {
      return this.answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // answer may be null, since the field is declared optional.
          writer.writeInt($responseFields[1], answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Submit_answer{"
          + "__typename=" + __typename + ", "
          + "answer=" + answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Submit_answer) {
        Submit_answer that = (Submit_answer) o;
        // __typename needs no null check because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields with the same multiplier. Example: with answer null, h = (1000003 ^
      // __typename.hashCode()) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Submit_answer> {
      @Override
      public Submit_answer map(ResponseReader reader) {
        // Reads fields in $responseFields order; the pair is then checked by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Integer answer = reader.readInt($responseFields[1]);
        return new Submit_answer(__typename, answer);
      }
    }
  }

  /**
   * Required ids default to 0 and optional inputs to absent, so calling build() with nothing set
   * sends 0 for each id and omits every optional variable.
   */
  public static final class Builder {
    private int userId;

    private int examId;

    private Input<String> actualAnswer = Input.absent();

    private Input<String> userAnswer = Input.absent();

    private int examQuestionId;

    private Input<Boolean> examStatus = Input.absent();

    /**
     * Package-private; outside code gets an instance through SubmitAnswerMutation.builder().
     */
    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder examId(int examId) {
      this.examId = examId;
      return this;
    }

    /**
     * Wraps the plain value with Input.fromNullable; the actualAnswerInput variant accepts a
     * ready-made Input instead, such as Input.absent() to leave the variable out again.
     */
    public Builder actualAnswer(String actualAnswer) {
      this.actualAnswer = Input.fromNullable(actualAnswer);
      return this;
    }

    public Builder userAnswer(String userAnswer) {
      this.userAnswer = Input.fromNullable(userAnswer);
      return this;
    }

    public Builder examQuestionId(int examQuestionId) {
      this.examQuestionId = examQuestionId;
      return this;
    }

    public Builder examStatus(Boolean examStatus) {
      this.examStatus = Input.fromNullable(examStatus);
      return this;
    }

    /**
     * Unlike actualAnswer(String), this rejects a null wrapper outright.
     */
    public Builder actualAnswerInput(Input<String> actualAnswer) {
      this.actualAnswer = Utils.checkNotNull(actualAnswer, "actualAnswer == null");
      return this;
    }

    public Builder userAnswerInput(Input<String> userAnswer) {
      this.userAnswer = Utils.checkNotNull(userAnswer, "userAnswer == null");
      return this;
    }

    public Builder examStatusInput(Input<Boolean> examStatus) {
      this.examStatus = Utils.checkNotNull(examStatus, "examStatus == null");
      return this;
    }

    /**
     * Takes a snapshot of the current values, so the builder can be changed and built again to
     * make a separate mutation.
     */
    public SubmitAnswerMutation build() {
      return new SubmitAnswerMutation(userId, examId, actualAnswer, userAnswer, examQuestionId, examStatus);
    }
  }
}
