-- Tables of the message centre, one statement each; run at every start (spring.sql.init.mode: always).

CREATE TABLE IF NOT EXISTS data_dict_item (
    id BIGINT NOT NULL PRIMARY KEY,
    dict_code VARCHAR(64) NOT NULL,
    dict_name VARCHAR(255) NOT NULL,
    dict_item_code INT NOT NULL,
    dict_item_name VARCHAR(255) NOT NULL,
    enabled BIT(1) NOT NULL,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(6),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(6),
    UNIQUE KEY union_unique (dict_code, dict_item_code),
    KEY dict_code_idx (dict_code),
    KEY dict_item_code_idx (dict_item_code),
    KEY dict_item_name_idx (dict_item_name)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bulletin (
    id BIGINT NOT NULL PRIMARY KEY,
    bulletin_subject VARCHAR(255),
    bulletin_status INT,
    create_time DATETIME(6),
    update_time DATETIME(6),
    bulletin_type INT,
    bulletin_position VARCHAR(64),
    bulletin_privilege_type INT,
    bulletin_effective_time DATETIME(6),
    bulletin_expire_time DATETIME(6),
    bulletin_content LONGTEXT,
    bulletin_content_summary VARCHAR(1024),
    create_user_id BIGINT,
    update_user_id BIGINT,
    tenant_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bulletin_privilege (
    id BIGINT NOT NULL PRIMARY KEY,
    bulletin_id BIGINT,
    bulletin_privilege_type INT,
    bulletin_privilege_value VARCHAR(255),
    bulletin_privilege_name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS external_msg_template (
    id BIGINT NOT NULL PRIMARY KEY,
    external_msg_template_code VARCHAR(255) NOT NULL,
    msg_template_code VARCHAR(255) NOT NULL,
    msg_send_channel_code VARCHAR(64) NOT NULL,
    channel_supplier_code INT NOT NULL,
    enabled BIT(1) NOT NULL,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(6),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_group_item (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_group_id BIGINT NOT NULL,
    send_channel_code INT NOT NULL,
    msg_template_code VARCHAR(255) NOT NULL,
    external_msg_template_code VARCHAR(255),
    inbox_presentation_codes VARCHAR(255),
    sms_signature VARCHAR(255),
    enabled BIT(1) NOT NULL,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(6),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(6),
    UNIQUE KEY union_unique (msg_group_id, send_channel_code, msg_template_code),
    KEY msg_group_id_idx (msg_group_id),
    KEY send_channel_code_idx (send_channel_code),
    KEY msg_template_code_idx (msg_template_code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_send_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_content LONGTEXT,
    msg_subject VARCHAR(1024),
    file_id BIGINT,
    email_attachments TEXT,
    create_time DATETIME(6),
    update_time DATETIME(6),
    err_code VARCHAR(255),
    err_msg TEXT,
    receiver VARCHAR(255),
    external_template_code VARCHAR(255),
    serial_no VARCHAR(64),
    send_channel INT,
    channel_supplier VARCHAR(64),
    template_code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_template (
    id BIGINT NOT NULL PRIMARY KEY,
    app BIGINT,
    code VARCHAR(255) NOT NULL,
    name VARCHAR(255) NOT NULL,
    subject VARCHAR(1024),
    content TEXT NOT NULL,
    enabled BIT(1) NOT NULL,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(6),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(6),
    UNIQUE KEY code_unique (code),
    UNIQUE KEY name_unique (name)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_group (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(255) NOT NULL,
    name VARCHAR(255) NOT NULL,
    msg_type_code INT,
    send_channel_names VARCHAR(1024),
    app BIGINT NOT NULL,
    app_name VARCHAR(255),
    enabled BIT(1) NOT NULL,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(6),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(6),
    UNIQUE KEY code_unique (code),
    UNIQUE KEY name_unique (name)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_send_record (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_type INT,
    msg_group_id BIGINT,
    msg_group_name VARCHAR(255),
    serial_no VARCHAR(64),
    sender_app_id VARCHAR(64),
    receiver_app_id VARCHAR(64),
    receiver_tenant_id BIGINT,
    receiver_user_id BIGINT,
    receiver VARCHAR(255),
    msg_subject VARCHAR(1024),
    msg_content_summary VARCHAR(1024),
    url VARCHAR(1024),
    inbox_presentations VARCHAR(255),
    msg_extend_param TEXT,
    send_channel INT,
    send_status INT,
    read_status INT,
    create_user_id BIGINT,
    create_user_name VARCHAR(255),
    create_time DATETIME(6),
    update_user_id BIGINT,
    update_user_name VARCHAR(255),
    update_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_send_channel (
    id BIGINT NOT NULL PRIMARY KEY,
    channel_code VARCHAR(64) NOT NULL,
    channel_config TEXT NOT NULL,
    channel_status INT NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS msg_migration (
    id BIGINT NOT NULL PRIMARY KEY,
    source_id BIGINT,
    source_created_time DATETIME(6),
    status INT,
    origin VARCHAR(64),
    created_time DATETIME(6),
    updated_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

-- The old inbox tables that the migration jobs read (fill them before a run).
CREATE TABLE IF NOT EXISTS message_info (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    sender_id BIGINT,
    title VARCHAR(1024),
    content LONGTEXT,
    type INT,
    create_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS receiver_relation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    msg_id BIGINT NOT NULL,
    receiver_id BIGINT,
    tenant_id BIGINT,
    app_id BIGINT,
    status INT,
    read_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS phoenix_message_0 (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    message_id BIGINT,
    group_id BIGINT,
    user_id BIGINT,
    message_title VARCHAR(1024),
    message_content LONGTEXT,
    message_type INT,
    message_url VARCHAR(1024),
    status INT,
    create_user_id VARCHAR(64),
    create_user_name VARCHAR(255),
    update_user_id VARCHAR(64),
    update_user_name VARCHAR(255),
    create_time DATETIME(6),
    read_time DATETIME(6)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS phoenix_message_1 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_2 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_3 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_4 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_5 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_6 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_7 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_8 LIKE phoenix_message_0;

CREATE TABLE IF NOT EXISTS phoenix_message_9 LIKE phoenix_message_0;
