/*
 * Sends a GraphQL mutation with a user id and a new password, and reads back the returned object's
 * type name and integer id. A caller builds an instance through the constructor or Builder, and
 * both reject null arguments. The instance wraps the arguments in Variables, whose marshaller
 * writes them under the names the mutation text declares. parse hands the response to the Apollo
 * parser along with this operation, which supplies Data.Mapper through responseFieldMapper; that
 * mapper reads the single resetPassword object and passes its fields to ResetPassword.Mapper. The
 * $responseFields arrays fix the field names, types and nullability, and the mappers and
 * marshallers index into them by position.
 */
package tb.omtut.user;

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

public final class ResetPasswordMutation implements Mutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, ResetPasswordMutation.Variables> {
  /**
   * Constant identifier returned by operationId for every instance; it does not vary with the
   * variables passed in.
   */
  public static final String OPERATION_ID = "66beac7e90ab1785c8d2e06cbd3ae420dca8444751c92ef34e5a97caeed37df9";

  /**
   * Minified once at class load. Its variable names userId and password must match the keys that
   * Variables puts in valueMap and writes in its marshaller, or the server sees unbound variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation resetPassword($userId:String!, $password:String!) {\n"
        + "  resetPassword(user_id:$userId, password:$password) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance, so name() returns the same object whatever the variables are.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "resetPassword";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns values that
   * passed the null checks.
   */
  private final ResetPasswordMutation.Variables variables;

  /**
   * Both arguments must be non-null; a null fails here before any Variables object is created.
   */
  public ResetPasswordMutation(String userId, String password) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(password, "password == null");
    variables = new ResetPasswordMutation.Variables(userId, password);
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
  public ResetPasswordMutation.Data wrapData(ResetPasswordMutation.Data data) {
    return data;
  }

  @Override
  public ResetPasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ResetPasswordMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it holds only a nested field mapper and keeps no per-response
    // state.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ResetPasswordMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response body and uses responseFieldMapper to build Data; an
    // IOException from the source reaches the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ResetPasswordMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Convenience overload that uses the default adapters, which is enough because every field
    // here is a built-in string or int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable, unsynchronized collector; either setter may be called any number of times, and the
   * last value wins.
   */
  public static final class Builder {
    private String userId;

    private String password;

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    /**
     * Fields that were never set are still null here, so calling build before both setters fails;
     * the constructor repeats the same checks.
     */
    public ResetPasswordMutation build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(password, "password == null");
      return new ResetPasswordMutation(userId, password);
    }
  }

  /**
   * Holds the two variables twice: in fields for the accessors, and in valueMap for callers that
   * read them by name.
   */
  public static final class Variables extends Operation.Variables {
    private final String userId;

    private final String password;

    /**
     * LinkedHashMap keeps insertion order, so valueMap iterates userId and then password;
     * transient leaves this copy out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String userId, String password) {
      this.userId = userId;
      this.password = password;
      this.valueMap.put("userId", userId);
      this.valueMap.put("password", password);
    }

    public String userId() {
      return userId;
    }

    public String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The keys are the variable names from the mutation text, not the server argument names
          // user_id and password.
          writer.writeString("userId", userId);
          writer.writeString("password", password);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing the nullable resetPassword object. Its argument map records that
     * user_id and password take their values from the variables userId and password. The mapper
     * and the marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("resetPassword", "resetPassword", new UnmodifiableMapBuilder<String, Object>(2)
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
      .put("password", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "password")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ResetPassword resetPassword;

    /**
     * Cached results. volatile lets a value computed on one thread be seen by other threads, and a
     * race only recomputes the same result because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot show whether
     * it has been computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ResetPassword resetPassword) {
      this.resetPassword = resetPassword;
    }

    public ResetPassword resetPassword() {
      return this.resetPassword;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null resetPassword is written as a null object, which the nullable field descriptor
          // permits.
          writer.writeObject($responseFields[0], resetPassword != null ? resetPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "resetPassword=" + resetPassword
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
        return ((this.resetPassword == null) ? (that.resetPassword == null) : this.resetPassword.equals(that.resetPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with resetPassword null, h = 1 * 1000003 ^ 0 = 1000003; this value is cached and
      // returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (resetPassword == null) ? 0 : resetPassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, reused for every read through this Data mapper.
       */
      final ResetPassword.Mapper resetPasswordFieldMapper = new ResetPassword.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader resolves the object at field 0 and passes a nested reader to the callback,
        // which hands the inner fields to ResetPassword.Mapper.
        final ResetPassword resetPassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ResetPassword>() {
          @Override
          public ResetPassword read(ResponseReader reader) {
            return resetPasswordFieldMapper.map(reader);
          }
        });
        return new Data(resetPassword);
      }
    }
  }

  /**
   * Object returned by the mutation; __typename and id are both non-nullable in $responseFields.
   */
  public static class ResetPassword {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ResetPassword(String __typename, int id) {
      // equals and hashCode dereference __typename without a guard, so this check is what keeps
      // them from throwing.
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
          // Writes the fields in the same index order the mapper reads them.
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ResetPassword{"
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
      if (o instanceof ResetPassword) {
        ResetPassword that = (ResetPassword) o;
        // Compares the type name and the id, the only two fields.
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field by multiplying by 1000003 and XOR-ing in the field's hash, with int
      // overflow wrapping. Example: a __typename hash t and id 5 give ((1000003 ^ t) * 1000003) ^
      // 5.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ResetPassword> {
      @Override
      public ResetPassword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is stored as a primitive int, so the response must carry a value for it, as its
        // non-nullable descriptor states.
        final int id = reader.readInt($responseFields[1]);
        return new ResetPassword(__typename, id);
      }
    }
  }
}
