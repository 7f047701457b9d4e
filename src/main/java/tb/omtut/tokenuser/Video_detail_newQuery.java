/*
 * Defines one GraphQL query that fetches a single video by a required integer id, with its rules
 * and the ad video or ad image each rule may refer to, and maps the JSON reply into immutable
 * value objects. Builder or the constructor wraps the id in Variables. parse() sends the reply
 * through Data.Mapper, then Video_detail_new.Mapper, then VideoRule.Mapper once per list element,
 * and finally AdVideoData.Mapper and AdImageData.Mapper. Each class reads and writes its fields by
 * position in its own $responseFields array. Constructors reject null for string fields marked
 * non-optional there and store non-optional integers as primitives.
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

/**
 * Both data type arguments are Data, so wrapData returns its argument unchanged.
 */
public final class Video_detail_newQuery implements Query<Video_detail_newQuery.Data, Video_detail_newQuery.Data, Video_detail_newQuery.Variables> {
  /**
   * Constant identifier returned by operationId(). Nothing in this class computes it or compares
   * it with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "85d8256bd94c00fc84df930097eb2bffd44b38ded0a064ad12078872f33b740a";

  /**
   * Minified once, when the class loads. Each nested selection maps to one class: video_detail_new
   * to Video_detail_new, videoRules to VideoRule, adVideoData to AdVideoData and adImageData to
   * AdImageData. Changing a selection means changing that class's $responseFields, fields,
   * constructor, marshaller and Mapper together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query video_detail_new($id:Int!) {\n"
        + "  video_detail_new(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    vimeo_id\n"
        + "    videoRules {\n"
        + "      __typename\n"
        + "      id\n"
        + "      video_id\n"
        + "      ad_video_id\n"
        + "      ad_image_id\n"
        + "      rule_type\n"
        + "      title\n"
        + "      seconds\n"
        + "      adVideoData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        vimeo_id\n"
        + "      }\n"
        + "      adImageData {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        url\n"
        + "        image\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name reported by name(); it matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "video_detail_new";
    }
  };

  private final Video_detail_newQuery.Variables variables;

  /**
   * Takes a plain int because $id is declared Int! in the document. Unlike an optional variable,
   * there is no absent or null case, so every request carries an id.
   */
  public Video_detail_newQuery(int id) {
    variables = new Video_detail_newQuery.Variables(id);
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
  public Video_detail_newQuery.Data wrapData(Video_detail_newQuery.Data data) {
    return data;
  }

  @Override
  public Video_detail_newQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Video_detail_newQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper with its own chain of child mappers.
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
  public Response<Video_detail_newQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the library parser, which uses this operation's responseFieldMapper(). The
    // adapters matter only for custom scalars, and this query uses only Int and String.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Video_detail_newQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Uses the default adapters, which is enough since no custom scalar is selected.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Java initialises this to 0, so build() without a prior id(...) call produces a query for id
     * 0 instead of failing.
     */
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Video_detail_newQuery build() {
      return new Video_detail_newQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int id;

    /**
     * Transient and holds exactly one key, "id", put in by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      // Stored without any condition because the variable is required; the int is boxed to Integer
      // for the map.
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the single-entry map, so callers cannot change the variables sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Always writes id, in agreement with valueMap(); a required variable needs no defined
          // check.
          writer.writeInt("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field is video_detail_new, an optional object. Its id argument is bound to
     * the query variable named id, mirroring "video_detail_new(id:$id)" in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("video_detail_new", "video_detail_new", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since its response field is optional, so callers must check it before reading
     * nested fields.
     */
    final Video_detail_new video_detail_new;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Video_detail_new video_detail_new) {
      this.video_detail_new = video_detail_new;
    }

    public Video_detail_new video_detail_new() {
      return this.video_detail_new;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], video_detail_new != null ? video_detail_new.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. Nested objects contribute through their own cached toString().
      if ($toString == null) {
        $toString = "Data{"
          + "video_detail_new=" + video_detail_new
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
        // Null-safe: two Data objects that both hold a null video are equal.
        return ((this.video_detail_new == null) ? (that.video_detail_new == null) : this.video_detail_new.equals(that.video_detail_new));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call. Worked example with a null video: 1 * 1000003 = 1000003, and
      // XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (video_detail_new == null) ? 0 : video_detail_new.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused for the root object.
       */
      final Video_detail_new.Mapper video_detail_newFieldMapper = new Video_detail_new.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader for the JSON object and passes the nested reader to
        // Video_detail_new.Mapper.
        final Video_detail_new video_detail_new = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Video_detail_new>() {
          @Override
          public Video_detail_new read(ResponseReader reader) {
            return video_detail_newFieldMapper.map(reader);
          }
        });
        return new Data(video_detail_new);
      }
    }
  }

  public static class Video_detail_new {
    /**
     * Indexes 0 to 4 are used positionally by marshaller() and Mapper. __typename, id, title and
     * vimeo_id are non-optional, and only the videoRules list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videoRules", "videoRules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String vimeo_id;

    /**
     * May be null. The list is stored as passed in, so callers should not change it afterwards,
     * because toString() and hashCode() cache their first result.
     */
    final List<VideoRule> videoRules;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video_detail_new(String __typename, int id, String title,
        String vimeo_id, List<VideoRule> videoRules) {
      // The three non-optional strings are checked here, so a reply missing title or vimeo_id
      // throws during mapping instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
      this.videoRules = videoRules;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    public List<VideoRule> videoRules() {
      return this.videoRules;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], vimeo_id);
          // Each element is cast to VideoRule and written through its own marshaller, so the list
          // must contain only VideoRule objects.
          writer.writeList($responseFields[4], videoRules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((VideoRule) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on the first call. The nested videoRules list is rendered through its own
        // toString().
        $toString = "Video_detail_new{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id + ", "
          + "videoRules=" + videoRules
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video_detail_new) {
        Video_detail_new that = (Video_detail_new) o;
        // title and vimeo_id are compared directly because the constructor has already ruled out
        // null for them; only videoRules needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id)
         && ((this.videoRules == null) ? (that.videoRules == null) : this.videoRules.equals(that.videoRules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five fields are folded in, each by multiplying by 1000003 and then XOR-ing in its hash.
        // id contributes its raw int value, a null videoRules contributes 0, and int overflow
        // wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= vimeo_id.hashCode();
        h *= 1000003;
        h ^= (videoRules == null) ? 0 : videoRules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video_detail_new> {
      /**
       * Reused for every element of the videoRules list read by this mapper instance.
       */
      final VideoRule.Mapper videoRuleFieldMapper = new VideoRule.Mapper();

      @Override
      public Video_detail_new map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        // readList calls the ListReader once per array element. Each element is read as an object
        // and mapped by the shared VideoRule mapper.
        final List<VideoRule> videoRules = reader.readList($responseFields[4], new ResponseReader.ListReader<VideoRule>() {
          @Override
          public VideoRule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VideoRule>() {
              @Override
              public VideoRule read(ResponseReader reader) {
                return videoRuleFieldMapper.map(reader);
              }
            });
          }
        });
        return new Video_detail_new(__typename, id, title, vimeo_id, videoRules);
      }
    }
  }

  public static class VideoRule {
    /**
     * Ten entries, used by indexes 0 to 9 in marshaller() and Mapper. Only __typename, id and
     * video_id are non-optional; the rest, including both ad objects, may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("video_id", "video_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ad_video_id", "ad_video_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ad_image_id", "ad_image_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rule_type", "rule_type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("seconds", "seconds", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adVideoData", "adVideoData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adImageData", "adImageData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    /**
     * A primitive, like id, because both are non-optional.
     */
    final int video_id;

    /**
     * Nullable Integer; ad_image_id, rule_type and seconds below are nullable in the same way,
     * matching their optional response fields.
     */
    final Integer ad_video_id;

    final Integer ad_image_id;

    final Integer rule_type;

    final String title;

    final Integer seconds;

    final AdVideoData adVideoData;

    final AdImageData adImageData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VideoRule(String __typename, int id, int video_id,
        Integer ad_video_id, Integer ad_image_id, Integer rule_type,
        String title, Integer seconds, AdVideoData adVideoData,
        AdImageData adImageData) {
      // Only __typename gets a null check. The two non-optional ids are primitives, and every
      // other argument is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.video_id = video_id;
      this.ad_video_id = ad_video_id;
      this.ad_image_id = ad_image_id;
      this.rule_type = rule_type;
      this.title = title;
      this.seconds = seconds;
      this.adVideoData = adVideoData;
      this.adImageData = adImageData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public int video_id() {
      return this.video_id;
    }

    public Integer ad_video_id() {
      return this.ad_video_id;
    }

    public Integer ad_image_id() {
      return this.ad_image_id;
    }

    public Integer rule_type() {
      return this.rule_type;
    }

    public String title() {
      return this.title;
    }

    public Integer seconds() {
      return this.seconds;
    }

    public AdVideoData adVideoData() {
      return this.adVideoData;
    }

    public AdImageData adImageData() {
      return this.adImageData;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], video_id);
          writer.writeInt($responseFields[3], ad_video_id);
          writer.writeInt($responseFields[4], ad_image_id);
          writer.writeInt($responseFields[5], rule_type);
          writer.writeString($responseFields[6], title);
          writer.writeInt($responseFields[7], seconds);
          // Each ad object is marshalled only when present and otherwise written as null.
          writer.writeObject($responseFields[8], adVideoData != null ? adVideoData.marshaller() : null);
          writer.writeObject($responseFields[9], adImageData != null ? adImageData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoRule{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "video_id=" + video_id + ", "
          + "ad_video_id=" + ad_video_id + ", "
          + "ad_image_id=" + ad_image_id + ", "
          + "rule_type=" + rule_type + ", "
          + "title=" + title + ", "
          + "seconds=" + seconds + ", "
          + "adVideoData=" + adVideoData + ", "
          + "adImageData=" + adImageData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoRule) {
        VideoRule that = (VideoRule) o;
        // The ids compare with == as primitives, and __typename directly. The remaining eight
        // fields each use the null-safe form, so two rules with matching nulls compare equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.video_id == that.video_id
         && ((this.ad_video_id == null) ? (that.ad_video_id == null) : this.ad_video_id.equals(that.ad_video_id))
         && ((this.ad_image_id == null) ? (that.ad_image_id == null) : this.ad_image_id.equals(that.ad_image_id))
         && ((this.rule_type == null) ? (that.rule_type == null) : this.rule_type.equals(that.rule_type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.seconds == null) ? (that.seconds == null) : this.seconds.equals(that.seconds))
         && ((this.adVideoData == null) ? (that.adVideoData == null) : this.adVideoData.equals(that.adVideoData))
         && ((this.adImageData == null) ? (that.adImageData == null) : this.adImageData.equals(that.adImageData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Ten fold steps, in declaration order, each multiplying by 1000003 and XOR-ing in the
        // next field. Nullable fields contribute 0 when null; overflow wraps in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= video_id;
        h *= 1000003;
        h ^= (ad_video_id == null) ? 0 : ad_video_id.hashCode();
        h *= 1000003;
        h ^= (ad_image_id == null) ? 0 : ad_image_id.hashCode();
        h *= 1000003;
        h ^= (rule_type == null) ? 0 : rule_type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (seconds == null) ? 0 : seconds.hashCode();
        h *= 1000003;
        h ^= (adVideoData == null) ? 0 : adVideoData.hashCode();
        h *= 1000003;
        h ^= (adImageData == null) ? 0 : adImageData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VideoRule> {
      /**
       * Each VideoRule.Mapper keeps one mapper for each ad type and reuses them across all rules
       * it reads.
       */
      final AdVideoData.Mapper adVideoDataFieldMapper = new AdVideoData.Mapper();

      final AdImageData.Mapper adImageDataFieldMapper = new AdImageData.Mapper();

      @Override
      public VideoRule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final int video_id = reader.readInt($responseFields[2]);
        final Integer ad_video_id = reader.readInt($responseFields[3]);
        final Integer ad_image_id = reader.readInt($responseFields[4]);
        final Integer rule_type = reader.readInt($responseFields[5]);
        final String title = reader.readString($responseFields[6]);
        final Integer seconds = reader.readInt($responseFields[7]);
        // Reads the optional adVideoData object through the shared AdVideoData mapper.
        final AdVideoData adVideoData = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<AdVideoData>() {
          @Override
          public AdVideoData read(ResponseReader reader) {
            return adVideoDataFieldMapper.map(reader);
          }
        });
        // Reads adImageData the same way; the two ad objects are mapped independently, and either,
        // both or neither may be null.
        final AdImageData adImageData = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<AdImageData>() {
          @Override
          public AdImageData read(ResponseReader reader) {
            return adImageDataFieldMapper.map(reader);
          }
        });
        return new VideoRule(__typename, id, video_id, ad_video_id, ad_image_id, rule_type, title, seconds, adVideoData, adImageData);
      }
    }
  }

  public static class AdVideoData {
    /**
     * All four fields are non-optional, so every one is either a primitive or checked in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String vimeo_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdVideoData(String __typename, int id, String title,
        String vimeo_id) {
      // Throws when any of the three strings is null, so an ad video in the reply without a title
      // or vimeo_id fails the mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], vimeo_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdVideoData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdVideoData) {
        AdVideoData that = (AdVideoData) o;
        // No null-safe checks are needed, because the constructor guarantees every reference field
        // is non-null.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Calls hashCode() on each string without a null check, relying on the constructor's
        // guarantees. Four fold steps with multiplier 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= vimeo_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdVideoData> {
      @Override
      public AdVideoData map(ResponseReader reader) {
        // Reads the four fields in array order and hands them to the constructor, which performs
        // the null checks.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        return new AdVideoData(__typename, id, title, vimeo_id);
      }
    }
  }

  public static class AdImageData {
    /**
     * url is the only optional field; __typename, id, title and image are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String url;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdImageData(String __typename, int id, String title,
        String url, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      // Stored as given and may be null; title and image around it are checked.
      this.url = url;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String url() {
      return this.url;
    }

    public String image() {
      return this.image;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdImageData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "url=" + url + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdImageData) {
        AdImageData that = (AdImageData) o;
        // Direct comparisons for the checked fields; only url uses the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.image.equals(that.image);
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
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null url contributes 0 at its step; the other strings are hashed directly because they
        // cannot be null.
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdImageData> {
      @Override
      public AdImageData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        // The constructor throws if __typename, title or image came back null; url may be null.
        return new AdImageData(__typename, id, title, url, image);
      }
    }
  }
}
