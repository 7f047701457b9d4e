/*
 * Runs a GraphQL mutation that registers a user from seven string arguments, then maps the
 * returned account record, including its token, into typed objects. A caller fills a Builder,
 * whose build checks the four required values and passes them, with the three optional Input
 * wrappers, to the constructor. The constructor packs everything into Variables. Variables exposes
 * the same values both as an ordered map and as a marshaller, and both skip optional inputs that
 * were never set. On the response side, parse sends the JSON through Data.Mapper, which reads the
 * signUp object and passes its fields to SignUp.Mapper. Data and SignUp can write themselves back
 * through their marshallers, and both cache toString and hashCode.
 */
package tb.omtut.user;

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

public final class RegisterUserMutation implements Mutation<RegisterUserMutation.Data, RegisterUserMutation.Data, RegisterUserMutation.Variables> {
  public static final String OPERATION_ID = "9b1ac70205c640ed60a91ddd173d329d96de15d4e0c3c55d55174d81ed223ccd";

  /**
   * The non-null (!) variable types here match the checks in Builder.build: firstname, lastname,
   * mobile and password are required. email, device_token and device_type are optional and can be
   * left out entirely.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation registerUser($firstname:String!, $lastname:String!, $email:String, $mobile:String!, $password:String!, $device_token:String, $device_type:String) {\n"
        + "  signUp(firstname:$firstname, lastname:$lastname, email:$email, mobile:$mobile, password:$password, device_token:$device_token, device_type:$device_type) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    firstname\n"
        + "    lastname\n"
        + "    mobile\n"
        + "    email\n"
        + "    token\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance and returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "registerUser";
    }
  };

  private final RegisterUserMutation.Variables variables;

  /**
   * Every argument must be non-null, including the Input wrappers. An optional value that should
   * be omitted is passed as Input.absent(), never as null.
   */
  public RegisterUserMutation(String firstname, String lastname,
      Input<String> email, String mobile, String password,
      Input<String> device_token, Input<String> device_type) {
    Utils.checkNotNull(firstname, "firstname == null");
    Utils.checkNotNull(lastname, "lastname == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(mobile, "mobile == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(device_token, "device_token == null");
    Utils.checkNotNull(device_type, "device_type == null");
    variables = new RegisterUserMutation.Variables(firstname, lastname, email, mobile, password, device_token, device_type);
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
  public RegisterUserMutation.Data wrapData(RegisterUserMutation.Data data) {
    return data;
  }

  @Override
  public RegisterUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RegisterUserMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Callers set the four required fields, optionally the others, and then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RegisterUserMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON from source, maps its data through responseFieldMapper, and uses
    // scalarTypeAdapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RegisterUserMutation.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The optional fields start as absent, so a builder that never touches them produces a request
   * with no such variables at all.
   */
  public static final class Builder {
    private String firstname;

    private String lastname;

    private Input<String> email = Input.absent();

    private String mobile;

    private String password;

    private Input<String> device_token = Input.absent();

    private Input<String> device_type = Input.absent();

    Builder() {
    }

    public Builder firstname(String firstname) {
      this.firstname = firstname;
      return this;
    }

    public Builder lastname(String lastname) {
      this.lastname = lastname;
      return this;
    }

    /**
     * fromNullable marks the value as defined even when it is null. So email(null) sends an
     * explicit null, whereas never calling email omits the variable; device_token and device_type
     * behave the same way.
     */
    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder device_token(String device_token) {
      this.device_token = Input.fromNullable(device_token);
      return this;
    }

    public Builder device_type(String device_type) {
      this.device_type = Input.fromNullable(device_type);
      return this;
    }

    /**
     * Accepts a prepared Input directly, for example Input.absent() to reset the field. A null
     * wrapper is rejected here rather than later in the constructor.
     */
    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder device_tokenInput(Input<String> device_token) {
      this.device_token = Utils.checkNotNull(device_token, "device_token == null");
      return this;
    }

    public Builder device_typeInput(Input<String> device_type) {
      this.device_type = Utils.checkNotNull(device_type, "device_type == null");
      return this;
    }

    /**
     * Only the four non-null GraphQL variables are checked here. The optional fields cannot be
     * null, because their setters either wrap the value or reject null.
     */
    public RegisterUserMutation build() {
      Utils.checkNotNull(firstname, "firstname == null");
      Utils.checkNotNull(lastname, "lastname == null");
      Utils.checkNotNull(mobile, "mobile == null");
      Utils.checkNotNull(password, "password == null");
      return new RegisterUserMutation(firstname, lastname, email, mobile, password, device_token, device_type);
    }
  }

  /**
   * Holds the arguments as final fields. valueMap and marshaller apply the same rule for optional
   * inputs, so the variable map and the JSON written for the request carry the same keys.
   */
  public static final class Variables extends Operation.Variables {
    private final String firstname;

    private final String lastname;

    private final Input<String> email;

    private final String mobile;

    private final String password;

    private final Input<String> device_token;

    private final Input<String> device_type;

    /**
     * The LinkedHashMap keeps the insertion order used below, so keys appear in declaration order.
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String firstname, String lastname, Input<String> email,
        String mobile, String password, Input<String> device_token,
        Input<String> device_type) {
      this.firstname = firstname;
      this.lastname = lastname;
      this.email = email;
      this.mobile = mobile;
      this.password = password;
      this.device_token = device_token;
      this.device_type = device_type;
      this.valueMap.put("firstname", firstname);
      this.valueMap.put("lastname", lastname);
      // Only defined inputs get a key. For example, setting only the four required fields gives a
      // four-entry map, while adding email(null) gives a fifth entry "email" mapped to null.
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
      this.valueMap.put("mobile", mobile);
      this.valueMap.put("password", password);
      if (device_token.defined) {
        this.valueMap.put("device_token", device_token.value);
      }
      if (device_type.defined) {
        this.valueMap.put("device_type", device_type.value);
      }
    }

    public String firstname() {
      return firstname;
    }

    public String lastname() {
      return lastname;
    }

    public Input<String> email() {
      return email;
    }

    public String mobile() {
      return mobile;
    }

    public String password() {
      return password;
    }

    public Input<String> device_token() {
      return device_token;
    }

    public Input<String> device_type() {
      return device_type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("firstname", firstname);
          writer.writeString("lastname", lastname);
          // Follows the same rule as valueMap: undefined optional inputs are not written, and
          // defined ones are written even when their value is null.
          if (email.defined) {
            writer.writeString("email", email.value);
          }
          writer.writeString("mobile", mobile);
          writer.writeString("password", password);
          if (device_token.defined) {
            writer.writeString("device_token", device_token.value);
          }
          if (device_type.defined) {
            writer.writeString("device_type", device_type.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument map states that the argument's value comes from the operation variable of the
     * same name. The true flag makes signUp optional, so Data.signUp may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signUp", "signUp", new UnmodifiableMapBuilder<String, Object>(7)
      .put("firstname", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "firstname")
        .build())
      .put("lastname", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "lastname")
        .build())
      .put("email", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "email")
        .build())
      .put("mobile", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "mobile")
        .build())
      .put("password", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "password")
        .build())
      .put("device_token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "device_token")
        .build())
      .put("device_type", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "device_type")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SignUp signUp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SignUp signUp) {
      this.signUp = signUp;
    }

    public SignUp signUp() {
      return this.signUp;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null signUp is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], signUp != null ? signUp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "signUp=" + signUp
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
        // Null-aware comparison, because signUp is optional.
        return ((this.signUp == null) ? (that.signUp == null) : this.signUp.equals(that.signUp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With signUp null the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise the nested SignUp's
        // hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (signUp == null) ? 0 : signUp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused.
       */
      final SignUp.Mapper signUpFieldMapper = new SignUp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested signUp object and hands its reader to signUpFieldMapper, which builds
        // the SignUp.
        final SignUp signUp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignUp>() {
          @Override
          public SignUp read(ResponseReader reader) {
            return signUpFieldMapper.map(reader);
          }
        });
        return new Data(signUp);
      }
    }
  }

  public static class SignUp {
    /**
     * The marshaller and the Mapper index this array by position, so the order __typename, id,
     * firstname, lastname, mobile, email, token must stay as it is. Only __typename and id are
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstname", "firstname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String firstname;

    final String lastname;

    final String mobile;

    final String email;

    final String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SignUp(String __typename, int id, String firstname,
        String lastname, String mobile, String email,
        String token) {
      // Only __typename must be non-null, and equals and hashCode rely on that.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.firstname = firstname;
      this.lastname = lastname;
      this.mobile = mobile;
      this.email = email;
      this.token = token;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String firstname() {
      return this.firstname;
    }

    public String lastname() {
      return this.lastname;
    }

    public String mobile() {
      return this.mobile;
    }

    public String email() {
      return this.email;
    }

    public String token() {
      return this.token;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same positional order that the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], firstname);
          writer.writeString($responseFields[3], lastname);
          writer.writeString($responseFields[4], mobile);
          writer.writeString($responseFields[5], email);
          writer.writeString($responseFields[6], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SignUp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstname=" + firstname + ", "
          + "lastname=" + lastname + ", "
          + "mobile=" + mobile + ", "
          + "email=" + email + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignUp) {
        SignUp that = (SignUp) o;
        // __typename is compared without a null check because the constructor guarantees it. id is
        // compared as a primitive, and the five optional strings use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.firstname == null) ? (that.firstname == null) : this.firstname.equals(that.firstname))
         && ((this.lastname == null) ? (that.lastname == null) : this.lastname.equals(that.lastname))
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-XOR fold over all seven fields in declaration order. Null
        // optional fields contribute 0, and int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (firstname == null) ? 0 : firstname.hashCode();
        h *= 1000003;
        h ^= (lastname == null) ? 0 : lastname.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SignUp> {
      @Override
      public SignUp map(ResponseReader reader) {
        // Reads in the array's order. id goes straight into a primitive int because it is declared
        // non-optional.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String firstname = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        final String mobile = reader.readString($responseFields[4]);
        final String email = reader.readString($responseFields[5]);
        final String token = reader.readString($responseFields[6]);
        return new SignUp(__typename, id, firstname, lastname, mobile, email, token);
      }
    }
  }
}
