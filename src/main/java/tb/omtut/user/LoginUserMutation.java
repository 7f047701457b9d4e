/*
 * Defines a GraphQL login mutation for the Apollo runtime: it carries a required password and four
 * optional strings (mobile, email, device token, device type) as variables, and turns the returned
 * user record and its course ids into immutable objects. Callers build it through Builder or the
 * constructor, which freeze the inputs into a Variables instance exposed both as a value map and
 * as a marshaller. When a response arrives, parse hands it to Apollo's parser, which walks
 * Data.Mapper, then Login.Mapper, then User_course.Mapper. Each result class keeps a
 * $responseFields array whose positions are shared by its Mapper reads and its marshaller writes,
 * so the arrays, the query text and those methods must change together.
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
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class LoginUserMutation implements Mutation<LoginUserMutation.Data, LoginUserMutation.Data, LoginUserMutation.Variables> {
  /**
   * Returned verbatim by operationId(); it is a fixed constant and is not computed from
   * QUERY_DOCUMENT anywhere in this class.
   */
  public static final String OPERATION_ID = "9b39161f91c96bab51727a7a2142a0bdb44d9b68ab6be3c75882fea85ed21365";

  /**
   * Minified once at class load. The selection set must list the same fields as the
   * $responseFields arrays of Login and User_course, because the mappers read by those
   * descriptors. Only $password is declared non-null (String!), matching the single required value
   * in Builder and Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation loginUser($mobile:String, $password:String!, $email:String, $device_token:String, $device_type:String) {\n"
        + "  login(mobile:$mobile, password:$password, email:$email, device_token:$device_token, device_type:$device_type) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    mobile\n"
        + "    email\n"
        + "    firstname\n"
        + "    lastname\n"
        + "    token\n"
        + "    image\n"
        + "    user_courses {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() hands back the same object on every call; the string
   * matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "loginUser";
    }
  };

  private final LoginUserMutation.Variables variables;

  /**
   * Every argument must be non-null, optional ones included. An omitted value is passed as
   * Input.absent(), not null; passing a bare null for email, for example, throws from
   * checkNotNull.
   */
  public LoginUserMutation(Input<String> mobile, String password,
      Input<String> email, Input<String> device_token,
      Input<String> device_type) {
    Utils.checkNotNull(mobile, "mobile == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(device_token, "device_token == null");
    Utils.checkNotNull(device_type, "device_type == null");
    // Variables is built once here and returned as-is by variables() for the life of this
    // mutation.
    variables = new LoginUserMutation.Variables(mobile, password, email, device_token, device_type);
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
  public LoginUserMutation.Data wrapData(LoginUserMutation.Data data) {
    return data;
  }

  @Override
  public LoginUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LoginUserMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call. It owns a Login.Mapper, which in turn owns a
    // User_course.Mapper; none of them keeps per-response state.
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
  public Response<LoginUserMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's helper reads the JSON, handles the data and errors sections, and builds Data
    // through responseFieldMapper() of this operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LoginUserMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Default adapters are enough, since every field here is a built-in String or Int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Optional fields start as Input.absent(), so any the caller never sets are left out of the sent
   * variables. password starts null and build() rejects it if it was never set.
   */
  public static final class Builder {
    private Input<String> mobile = Input.absent();

    private String password;

    private Input<String> email = Input.absent();

    private Input<String> device_token = Input.absent();

    private Input<String> device_type = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so mobile(null) sends an
     * explicit null rather than leaving the variable out. The same holds for the other plain
     * String setters.
     */
    public Builder mobile(String mobile) {
      this.mobile = Input.fromNullable(mobile);
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder email(String email) {
      this.email = Input.fromNullable(email);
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
     * The Input-taking setters accept Input.absent() to drop a value set earlier, but reject a
     * null Input itself.
     */
    public Builder mobileInput(Input<String> mobile) {
      this.mobile = Utils.checkNotNull(mobile, "mobile == null");
      return this;
    }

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

    public LoginUserMutation build() {
      // Only password needs checking here; the optional fields are already non-null from their
      // absent defaults or from the checked Input setters.
      Utils.checkNotNull(password, "password == null");
      return new LoginUserMutation(mobile, password, email, device_token, device_type);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> mobile;

    private final String password;

    private final Input<String> email;

    private final Input<String> device_token;

    private final Input<String> device_type;

    /**
     * Excluded from Java serialization. LinkedHashMap keeps insertion order, so keys appear in the
     * order they are put below.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> mobile, String password, Input<String> email,
        Input<String> device_token, Input<String> device_type) {
      this.mobile = mobile;
      this.password = password;
      this.email = email;
      this.device_token = device_token;
      this.device_type = device_type;
      // Only defined inputs become keys. For example, a builder given only password("x") and
      // email("a@b") yields exactly {password=x, email=a@b}.
      if (mobile.defined) {
        this.valueMap.put("mobile", mobile.value);
      }
      // Always present, because password is required and is checked before this constructor runs.
      this.valueMap.put("password", password);
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
      if (device_token.defined) {
        this.valueMap.put("device_token", device_token.value);
      }
      if (device_type.defined) {
        this.valueMap.put("device_type", device_type.value);
      }
    }

    public Input<String> mobile() {
      return mobile;
    }

    public String password() {
      return password;
    }

    public Input<String> email() {
      return email;
    }

    public Input<String> device_token() {
      return device_token;
    }

    public Input<String> device_type() {
      return device_type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same subset of variables as valueMap, in the same order; a new variable must be
      // added to both.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (mobile.defined) {
            writer.writeString("mobile", mobile.value);
          }
          writer.writeString("password", password);
          if (email.defined) {
            writer.writeString("email", email.value);
          }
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
     * The one top-level field, login. Its argument map binds each GraphQL argument to a variable
     * of the same name ("kind" of "Variable"), which the runtime resolves against Variables. The
     * true flag marks login as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("login", "login", new UnmodifiableMapBuilder<String, Object>(5)
      .put("mobile", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "mobile")
        .build())
      .put("password", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "password")
        .build())
      .put("email", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "email")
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

    /**
     * Null when the response carries a null login, which the nullable descriptor above allows.
     */
    final Login login;

    /**
     * Lazily cached string. volatile makes the cached value visible across threads; racing threads
     * may each build it, but the results are equal because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Login login) {
      this.login = login;
    }

    public Login login() {
      return this.login;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When login is null, a null marshaller is passed so the writer records a null object
          // for the field.
          writer.writeObject($responseFields[0], login != null ? login.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "login=" + login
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
        return ((this.login == null) ? (that.login == null) : this.login.equals(that.login));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Hash scheme: start at 1, then for each field multiply by 1000003 and XOR in that field's
        // hash. With a null login this gives 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (login == null) ? 0 : login.hashCode();
        $hashCode = h;
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for each map call; it holds no state tied to a single response.
       */
      final Login.Mapper loginFieldMapper = new Login.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader hands the login object's fields to loginFieldMapper, producing the
        // Login for Data.
        final Login login = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Login>() {
          @Override
          public Login read(ResponseReader reader) {
            return loginFieldMapper.map(reader);
          }
        });
        return new Data(login);
      }
    }
  }

  public static class Login {
    /**
     * Mapper and marshaller index this array by position, 0 through 8. __typename and id are
     * non-nullable (false); all other fields accept null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstname", "firstname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("user_courses", "user_courses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int because its descriptor is non-nullable, unlike User_course.id, which is a
     * boxed Integer.
     */
    final int id;

    final String mobile;

    final String email;

    final String firstname;

    final String lastname;

    final String token;

    final String image;

    final List<User_course> user_courses;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Login(String __typename, int id, String mobile,
        String email, String firstname, String lastname,
        String token, String image, List<User_course> user_courses) {
      // __typename is the only reference field that must be non-null; equals and hashCode rely on
      // this to call it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.mobile = mobile;
      this.email = email;
      this.firstname = firstname;
      this.lastname = lastname;
      this.token = token;
      this.image = image;
      this.user_courses = user_courses;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String mobile() {
      return this.mobile;
    }

    public String email() {
      return this.email;
    }

    public String firstname() {
      return this.firstname;
    }

    public String lastname() {
      return this.lastname;
    }

    public String token() {
      return this.token;
    }

    public String image() {
      return this.image;
    }

    public List<User_course> user_courses() {
      return this.user_courses;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], mobile);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], firstname);
          writer.writeString($responseFields[5], lastname);
          writer.writeString($responseFields[6], token);
          writer.writeString($responseFields[7], image);
          // Each list element is cast to User_course and written as a nested object through its
          // own marshaller.
          writer.writeList($responseFields[8], user_courses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((User_course) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Login{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "mobile=" + mobile + ", "
          + "email=" + email + ", "
          + "firstname=" + firstname + ", "
          + "lastname=" + lastname + ", "
          + "token=" + token + ", "
          + "image=" + image + ", "
          + "user_courses=" + user_courses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Login) {
        Login that = (Login) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null. id is compared with ==, and every other field is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.firstname == null) ? (that.firstname == null) : this.firstname.equals(that.firstname))
         && ((this.lastname == null) ? (that.lastname == null) : this.lastname.equals(that.lastname))
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.user_courses == null) ? (that.user_courses == null) : this.user_courses.equals(that.user_courses));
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
        // The primitive id is XORed in directly, with no hashCode call.
        h ^= id;
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (firstname == null) ? 0 : firstname.hashCode();
        h *= 1000003;
        h ^= (lastname == null) ? 0 : lastname.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (user_courses == null) ? 0 : user_courses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Login> {
      final User_course.Mapper user_courseFieldMapper = new User_course.Mapper();

      @Override
      public Login map(ResponseReader reader) {
        // Reads follow the same positions as $responseFields, so each value lines up with its
        // descriptor.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String mobile = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String firstname = reader.readString($responseFields[4]);
        final String lastname = reader.readString($responseFields[5]);
        final String token = reader.readString($responseFields[6]);
        final String image = reader.readString($responseFields[7]);
        // Each list item is read as a nested object through the shared user_courseFieldMapper.
        final List<User_course> user_courses = reader.readList($responseFields[8], new ResponseReader.ListReader<User_course>() {
          @Override
          public User_course read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<User_course>() {
              @Override
              public User_course read(ResponseReader reader) {
                return user_courseFieldMapper.map(reader);
              }
            });
          }
        });
        return new Login(__typename, id, mobile, email, firstname, lastname, token, image, user_courses);
      }
    }
  }

  public static class User_course {
    /**
     * Here id is declared nullable (true), which is why this class stores it as an Integer, not an
     * int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User_course(String __typename, Integer id) {
      // As in Login, only __typename is required; a course may carry a null id.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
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
        $toString = "User_course{"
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
      if (o instanceof User_course) {
        User_course that = (User_course) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        // A null id adds 0 after the multiply, so courses that differ only in null versus absent
        // id values cannot be told apart by hash.
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User_course> {
      @Override
      public User_course map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer here, which may be null because the id field is
        // nullable.
        final Integer id = reader.readInt($responseFields[1]);
        return new User_course(__typename, id);
      }
    }
  }
}
