/*
 * Builds and decodes one GraphQL mutation that changes a user's profile fields and returns the
 * stored profile. A caller creates an UpdateProfileMutation through Builder or the constructor.
 * The constructor wraps the arguments in Variables, whose value map and marshaller decide which
 * optional arguments are sent. The Apollo runtime sends QUERY_DOCUMENT with those variables and
 * hands the response to parse, where Data.Mapper and UpdateProfile.Mapper read the nested object
 * into immutable values. Data and UpdateProfile can also be written back through marshallers that
 * use the same field order the mappers read.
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

import tb.omtut.tokenuser.type.CustomType;

/**
 * Mutation whose data type and wrapped data type are both Data, so wrapData passes its argument
 * through unchanged.
 */
public final class UpdateProfileMutation implements Mutation<UpdateProfileMutation.Data, UpdateProfileMutation.Data, UpdateProfileMutation.Variables> {
  /**
   * Identifier for this operation, returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "63c2a0079e1b78a6e98e47407db0563d72ff8f7d12203b6d5562673147052f84";

  /**
   * Minified once at class load. The variable names declared here (userid, firstname, lastname,
   * email, mobile, is_notification) must match the keys written by Variables, and the selected
   * fields must match UpdateProfile.$responseFields, because values are matched by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateProfile($userid:ID!, $firstname:String, $lastname:String, $email:String, $mobile:String, $is_notification:Int) {\n"
        + "  updateProfile(user_id:$userid, firstname:$firstname, lastname:$lastname, email:$email, mobile:$mobile, is_notification:$is_notification) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    firstname\n"
        + "    lastname\n"
        + "    email\n"
        + "    mobile\n"
        + "    is_notification\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it equals the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateProfile";
    }
  };

  /**
   * Built once in the constructor and returned by variables(), so the arguments stay fixed for the
   * life of the instance.
   */
  private final UpdateProfileMutation.Variables variables;

  /**
   * Optional arguments arrive as Input wrappers so that an omitted argument (Input.absent()) can
   * be told apart from one that was given a value. The wrappers themselves must not be null, and
   * userid is required because the document declares it as ID!.
   */
  public UpdateProfileMutation(String userid, Input<String> firstname,
      Input<String> lastname, Input<String> email, Input<String> mobile,
      Input<Integer> is_notification) {
    Utils.checkNotNull(userid, "userid == null");
    Utils.checkNotNull(firstname, "firstname == null");
    Utils.checkNotNull(lastname, "lastname == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(mobile, "mobile == null");
    Utils.checkNotNull(is_notification, "is_notification == null");
    // Variables reads each wrapper's defined flag in its constructor, so the set of arguments that
    // will be sent is settled here.
    variables = new UpdateProfileMutation.Variables(userid, firstname, lastname, email, mobile, is_notification);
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
  public UpdateProfileMutation.Data wrapData(UpdateProfileMutation.Data data) {
    return data;
  }

  @Override
  public UpdateProfileMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; Data.Mapper holds a nested UpdateProfile.Mapper that it
   * reuses for the single updateProfile object.
   */
  @Override
  public ResponseFieldMapper<UpdateProfileMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Builder fields start as absent inputs, so only the setters that are actually called add
   * arguments to the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses a JSON response body from source using this operation's mapper and the given scalar
   * adapters; those adapters supply the conversion for the ID custom scalar.
   */
  @Override
  public Response<UpdateProfileMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<UpdateProfileMutation.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable collector for the constructor arguments; each build() call creates a separate mutation
   * from the current field values.
   */
  public static final class Builder {
    /**
     * Starts as null; build() rejects a builder whose userid was never set.
     */
    private String userid;

    /**
     * absent() keeps the argument out of both the value map and the marshalled variables unless a
     * setter replaces it.
     */
    private Input<String> firstname = Input.absent();

    private Input<String> lastname = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> mobile = Input.absent();

    private Input<Integer> is_notification = Input.absent();

    Builder() {
    }

    public Builder userid(String userid) {
      this.userid = userid;
      return this;
    }

    /**
     * fromNullable marks the input as defined even when the value is null, so passing null here
     * sends an explicit null for firstname instead of omitting it. The lastname, email, mobile and
     * is_notification setters behave the same way.
     */
    public Builder firstname(String firstname) {
      this.firstname = Input.fromNullable(firstname);
      return this;
    }

    public Builder lastname(String lastname) {
      this.lastname = Input.fromNullable(lastname);
      return this;
    }

    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder mobile(String mobile) {
      this.mobile = Input.fromNullable(mobile);
      return this;
    }

    public Builder is_notification(Integer is_notification) {
      this.is_notification = Input.fromNullable(is_notification);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets a caller set the argument back to Input.absent(). A
     * null wrapper is rejected immediately with a NullPointerException.
     */
    public Builder firstnameInput(Input<String> firstname) {
      this.firstname = Utils.checkNotNull(firstname, "firstname == null");
      return this;
    }

    public Builder lastnameInput(Input<String> lastname) {
      this.lastname = Utils.checkNotNull(lastname, "lastname == null");
      return this;
    }

    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder mobileInput(Input<String> mobile) {
      this.mobile = Utils.checkNotNull(mobile, "mobile == null");
      return this;
    }

    public Builder is_notificationInput(Input<Integer> is_notification) {
      this.is_notification = Utils.checkNotNull(is_notification, "is_notification == null");
      return this;
    }

    public UpdateProfileMutation build() {
      // Checked here as well as in the constructor, so a missing userid fails at build time with
      // the message "userid == null".
      Utils.checkNotNull(userid, "userid == null");
      return new UpdateProfileMutation(userid, firstname, lastname, email, mobile, is_notification);
    }
  }

  /**
   * Immutable holder of the six arguments. valueMap() and marshaller() apply the same defined
   * checks in the same order, so the map view and the written variables list the same keys.
   */
  public static final class Variables extends Operation.Variables {
    private final String userid;

    private final Input<String> firstname;

    private final Input<String> lastname;

    private final Input<String> email;

    private final Input<String> mobile;

    private final Input<Integer> is_notification;

    /**
     * Insertion-ordered, so valueMap() lists its keys in the order the constructor puts them in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String userid, Input<String> firstname, Input<String> lastname,
        Input<String> email, Input<String> mobile, Input<Integer> is_notification) {
      this.userid = userid;
      this.firstname = firstname;
      this.lastname = lastname;
      this.email = email;
      this.mobile = mobile;
      this.is_notification = is_notification;
      // userid is always present. For example, a builder with userid "7" and only
      // is_notification(1) set yields the map {userid=7, is_notification=1}.
      this.valueMap.put("userid", userid);
      // Only defined inputs are added; a defined input whose value is null is added with a null
      // value.
      if (firstname.defined) {
        this.valueMap.put("firstname", firstname.value);
      }
      if (lastname.defined) {
        this.valueMap.put("lastname", lastname.value);
      }
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
      if (mobile.defined) {
        this.valueMap.put("mobile", mobile.value);
      }
      if (is_notification.defined) {
        this.valueMap.put("is_notification", is_notification.value);
      }
    }

    public String userid() {
      return userid;
    }

    public Input<String> firstname() {
      return firstname;
    }

    public Input<String> lastname() {
      return lastname;
    }

    public Input<String> email() {
      return email;
    }

    public Input<String> mobile() {
      return mobile;
    }

    public Input<Integer> is_notification() {
      return is_notification;
    }

    /**
     * Read-only view backed by the internal map rather than a copy.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that reads the final fields of this Variables, so
     * invoking it several times writes the same values.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar so that the adapter registered for CustomType.ID
          // converts the string; the other string arguments use plain writeString.
          writer.writeCustom("userid", CustomType.ID, userid);
          if (firstname.defined) {
            writer.writeString("firstname", firstname.value);
          }
          if (lastname.defined) {
            writer.writeString("lastname", lastname.value);
          }
          if (email.defined) {
            writer.writeString("email", email.value);
          }
          if (mobile.defined) {
            writer.writeString("mobile", mobile.value);
          }
          if (is_notification.defined) {
            // writeInt takes the boxed value, so a defined null is written as null.
            writer.writeInt("is_notification", is_notification.value);
          }
        }
      };
    }
  }

  /**
   * Top-level response data holding the single updateProfile object. It is null when the server
   * returns null for that field, which is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry for updateProfile holding its response name, its field name and an argument map
     * that links each GraphQL argument to the variable that supplies it; for example, argument
     * user_id takes variable userid. The trailing true marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateProfile", "updateProfile", new UnmodifiableMapBuilder<String, Object>(6)
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userid")
        .build())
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
      .put("is_notification", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "is_notification")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateProfile updateProfile;

    /**
     * Caches toString(); the string is built on the first call from the final field, so later
     * calls return the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateProfile updateProfile) {
      this.updateProfile = updateProfile;
    }

    public UpdateProfile updateProfile() {
      return this.updateProfile;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateProfile is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], updateProfile != null ? updateProfile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateProfile=" + updateProfile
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
        return ((this.updateProfile == null) ? (that.updateProfile == null) : this.updateProfile.equals(that.updateProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once. For a null updateProfile, h = 1 * 1000003 = 1000003, and XOR
      // with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateProfile == null) ? 0 : updateProfile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Data from the response; the nested mapper is created together with this mapper and
     * reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateProfile.Mapper updateProfileFieldMapper = new UpdateProfile.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object, passing it a
        // reader positioned on that object; a null field yields null.
        final UpdateProfile updateProfile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateProfile>() {
          @Override
          public UpdateProfile read(ResponseReader reader) {
            return updateProfileFieldMapper.map(reader);
          }
        });
        return new Data(updateProfile);
      }
    }
  }

  /**
   * One profile as returned by the mutation. Only __typename is null-checked, so every other field
   * may be null except the primitive id.
   */
  public static class UpdateProfile {
    /**
     * Order matters here, because the marshaller and the mapper address fields by index 0 to 6 in
     * this order. The false flags mark __typename and id as required; the other fields are
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstname", "firstname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastname", "lastname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("is_notification", "is_notification", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String firstname;

    final String lastname;

    final String email;

    final String mobile;

    /**
     * Boxed so that a missing or null value stays null rather than becoming 0.
     */
    final Integer is_notification;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateProfile(String __typename, int id, String firstname,
        String lastname, String email, String mobile,
        Integer is_notification) {
      // __typename is the only reference field rejected when null, which matches its required flag
      // in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.firstname = firstname;
      this.lastname = lastname;
      this.email = email;
      this.mobile = mobile;
      this.is_notification = is_notification;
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

    public String email() {
      return this.email;
    }

    public String mobile() {
      return this.mobile;
    }

    public Integer is_notification() {
      return this.is_notification;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], firstname);
          writer.writeString($responseFields[3], lastname);
          writer.writeString($responseFields[4], email);
          writer.writeString($responseFields[5], mobile);
          // The boxed is_notification is passed as it is, so null is written as null.
          writer.writeInt($responseFields[6], is_notification);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstname=" + firstname + ", "
          + "lastname=" + lastname + ", "
          + "email=" + email + ", "
          + "mobile=" + mobile + ", "
          + "is_notification=" + is_notification
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProfile) {
        UpdateProfile that = (UpdateProfile) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null; the nullable fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.firstname == null) ? (that.firstname == null) : this.firstname.equals(that.firstname))
         && ((this.lastname == null) ? (that.lastname == null) : this.lastname.equals(that.lastname))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile))
         && ((this.is_notification == null) ? (that.is_notification == null) : this.is_notification.equals(that.is_notification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying the running value by 1000003 and then XORing in the
      // field's hash, with 0 used for null fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The primitive id is XORed in directly; id 5, for example, flips only the low bits 101 of
        // the running value.
        h ^= id;
        h *= 1000003;
        h ^= (firstname == null) ? 0 : firstname.hashCode();
        h *= 1000003;
        h ^= (lastname == null) ? 0 : lastname.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        h *= 1000003;
        h ^= (is_notification == null) ? 0 : is_notification.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in $responseFields order and builds an UpdateProfile in one step, so a
     * missing __typename surfaces as a NullPointerException from the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateProfile> {
      @Override
      public UpdateProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer that is unboxed into int here, so a null id in the
        // response throws a NullPointerException.
        final int id = reader.readInt($responseFields[1]);
        final String firstname = reader.readString($responseFields[2]);
        final String lastname = reader.readString($responseFields[3]);
        final String email = reader.readString($responseFields[4]);
        final String mobile = reader.readString($responseFields[5]);
        // is_notification stays boxed, so a null value passes through unchanged.
        final Integer is_notification = reader.readInt($responseFields[6]);
        return new UpdateProfile(__typename, id, firstname, lastname, email, mobile, is_notification);
      }
    }
  }
}
