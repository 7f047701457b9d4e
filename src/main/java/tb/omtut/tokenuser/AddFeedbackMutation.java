/*
 * Sends one add_feedback mutation and reads back the __typename and id it returns. Callers build
 * it through the constructor or the Builder. Variables holds the user id plus whichever of title,
 * rating and description are defined, and writes them into the request. The Apollo runtime takes
 * queryDocument, variables and responseFieldMapper from this class, and Data.Mapper then
 * Add_feedback.Mapper turn the response into immutable objects that compute their string and hash
 * once and cache them.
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

public final class AddFeedbackMutation implements Mutation<AddFeedbackMutation.Data, AddFeedbackMutation.Data, AddFeedbackMutation.Variables> {
  /**
   * Fixed identifier the runtime gets from operationId(), alongside the text it gets from
   * queryDocument().
   */
  public static final String OPERATION_ID = "a36e45be6a0b183ec5e06196ec26232fffb285623553ed39391aea07f9024d58";

  /**
   * Minified once when the class loads. userId is Int! and must be sent; title, rating and
   * description are nullable and may be left out, matching the defined checks in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addFeedback($userId:Int!, $title:String, $rating:Int, $description:String) {\n"
        + "  add_feedback(user_id:$userId, title:$title, rating:$rating, description:$description) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addFeedback";
    }
  };

  private final AddFeedbackMutation.Variables variables;

  /**
   * Each Input must be a non-null object, though it may be absent or hold null; a null Input fails
   * checkNotNull with the message shown before Variables is built.
   */
  public AddFeedbackMutation(int userId, Input<String> title,
      Input<Integer> rating, Input<String> description) {
    Utils.checkNotNull(title, "title == null");
    Utils.checkNotNull(rating, "rating == null");
    Utils.checkNotNull(description, "description == null");
    variables = new AddFeedbackMutation.Variables(userId, title, rating, description);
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
   * Data is both the parsed type and the wrapped type, so no conversion is needed.
   */
  @Override
  public AddFeedbackMutation.Data wrapData(AddFeedbackMutation.Data data) {
    return data;
  }

  @Override
  public AddFeedbackMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddFeedbackMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it starts from Data's single add_feedback field.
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
   * Reads the whole response from source, using this operation's mapper for the data part.
   */
  @Override
  public Response<AddFeedbackMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddFeedbackMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Uses the default scalar adapters, which are enough because the response holds only strings
    // and ints.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * userId starts at 0 if it is never set; the optional fields start absent, so build() with only
   * userId sends nothing for them.
   */
  public static final class Builder {
    private int userId;

    private Input<String> title = Input.absent();

    private Input<Integer> rating = Input.absent();

    private Input<String> description = Input.absent();

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so title(null) sends an
     * explicit null rather than leaving the variable out; use titleInput(Input.absent()) to omit
     * it.
     */
    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder rating(Integer rating) {
      this.rating = Input.fromNullable(rating);
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * Takes an Input the caller built, absent or not; passing a null Input itself is rejected.
     */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder ratingInput(Input<Integer> rating) {
      this.rating = Utils.checkNotNull(rating, "rating == null");
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public AddFeedbackMutation build() {
      return new AddFeedbackMutation(userId, title, rating, description);
    }
  }

  /**
   * Holds the variables two ways: typed fields for the getters and the marshaller, and valueMap
   * for the runtime.
   */
  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final Input<String> title;

    private final Input<Integer> rating;

    private final Input<String> description;

    /**
     * LinkedHashMap keeps the order userId, title, rating, description; transient leaves it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId, Input<String> title, Input<Integer> rating, Input<String> description) {
      this.userId = userId;
      this.title = title;
      this.rating = rating;
      this.description = description;
      this.valueMap.put("userId", userId);
      // Only defined inputs become keys, so an absent title is missing from the map while a
      // defined null is present with a null value.
      if (title.defined) {
        this.valueMap.put("title", title.value);
      }
      if (rating.defined) {
        this.valueMap.put("rating", rating.value);
      }
      if (description.defined) {
        this.valueMap.put("description", description.value);
      }
    }

    public int userId() {
      return userId;
    }

    public Input<String> title() {
      return title;
    }

    public Input<Integer> rating() {
      return rating;
    }

    public Input<String> description() {
      return description;
    }

    /**
     * A read-only view over the live map, not a copy.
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
          // Writes the same keys, in the same order and under the same defined checks, as the map
          // built in the constructor.
          writer.writeInt("userId", userId);
          if (title.defined) {
            writer.writeString("title", title.value);
          }
          if (rating.defined) {
            writer.writeInt("rating", rating.value);
          }
          if (description.defined) {
            writer.writeString("description", description.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: the single add_feedback field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each server argument to a variable by name, for example user_id to
     * userId; the true flag marks the field as optional, so a null result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("add_feedback", "add_feedback", new UnmodifiableMapBuilder<String, Object>(4)
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
      .put("title", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "title")
        .build())
      .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "rating")
        .build())
      .put("description", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "description")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Add_feedback add_feedback;

    /**
     * Computed on first use and cached; volatile lets other threads see a value one thread wrote,
     * and two threads racing here compute the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Add_feedback add_feedback) {
      this.add_feedback = add_feedback;
    }

    public Add_feedback add_feedback() {
      return this.add_feedback;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null add_feedback writes a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], add_feedback != null ? add_feedback.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "add_feedback=" + add_feedback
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
        return ((this.add_feedback == null) ? (that.add_feedback == null) : this.add_feedback.equals(that.add_feedback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash, using 0 for null; the
      // value is stored before the flag, so a thread that sees the flag set reads the finished
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (add_feedback == null) ? 0 : add_feedback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Add_feedback.Mapper add_feedbackFieldMapper = new Add_feedback.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested reader to add_feedbackFieldMapper for the fields inside
        // add_feedback.
        final Add_feedback add_feedback = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Add_feedback>() {
          @Override
          public Add_feedback read(ResponseReader reader) {
            return add_feedbackFieldMapper.map(reader);
          }
        });
        return new Data(add_feedback);
      }
    }
  }

  public static class Add_feedback {
    /**
     * Both fields are marked non-optional (the false flag), and the mapper reads them in this
     * array's order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename is rejected here, which lets equals and hashCode use it without null
     * checks.
     */
    public Add_feedback(String __typename, int id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Add_feedback{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Add_feedback) {
        Add_feedback that = (Add_feedback) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Two rounds of multiply-then-XOR, one per field; products past the int range wrap around,
        // which keeps the hash in range without error.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Add_feedback> {
      @Override
      public Add_feedback map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, and unboxing it into an int means a missing id fails here
        // rather than becoming a default.
        final int id = reader.readInt($responseFields[1]);
        return new Add_feedback(__typename, id);
      }
    }
  }
}
