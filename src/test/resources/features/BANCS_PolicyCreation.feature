Feature: BaNCS policies through the UI

  Scenario: Issue a new motor policy and find it again
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_PC_01 |
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "New Business" tab
    And Enter Application Data Capture Details
    And Click on the "Proceed" Button
    And Click on the "Add" Button
    And Enter party Details
    And Select "Basic Details" from the left Menubar
    And Select policy type and plan
    And Enter Basic Details
    And Click on the "Save" Button
    And Click on the "Ok" Button
    And Get and store the policy information
    And Select "Risk Details" from the left Menubar
    And Click on the "Risk Add" Button
    And Enter the vehicle details
    And Enter the RTA details
    And Enter Risk properties details
    And Enter Risk level additional details
    And Click on the "Add Optional Cover" Button
    And Select required optional cover
    And Click on the "OptionalCover_Close" Button
    And Click on the "Calculate Premium" Button
    And Click on the "SaveProperty" Button
    And Click on the "Ok" Button
    And Close window and redirect to Homepage
    And Select "Summary" from the left Menubar
    And Click on the "Submit" Button
    And get and story the policy premium
    And Close window and redirect to Homepage
    And Click on the "Bind" Button
    And Click "Ok" on Alert
    And Enter QCchecklist Details
    And Click on the "Save" Button
    And Click on the "Ok" Button
    And Close window and redirect to Homepage
    And Update the QCstatus and remark
    And Click on the "Create Collection" Button
    And Enter Collection Details
    And Close window and redirect to Homepage
    And Click on the "Issue Policy" Button
    Then Verify the new policy is issued successfully
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Verify Sub-Status is "Active"
    And Verify cancellation policy details

  Scenario: A vehicle without a CPA waiver is priced
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData  | TC_PC_03 |
      | sheetName | Quote    |
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "New Business" tab
    And Enter Application Data Capture Details
    And Click on the "Proceed" Button
    And Click on the "Add" Button
    And Enter party Details
    And Select "Basic Details" from the left Menubar
    And Select policy type and plan
    And Enter Basic Details
    And Click on the "Save" Button
    And Click on the "Ok" Button
    And Select "Risk Details" from the left Menubar
    And Click on the "Risk Add" Button
    And Enter the vehicle details
    And Enter the RTA details
    And Enter Risk properties details
    And Enter Risk level additional details
    And Click on the "Calculate Premium" Button
    And Click on the "SaveProperty" Button
    And Click on the "Ok" Button

  Scenario: Check a policy found by search
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_PC_02 |
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Verify Sub-Status is "Active"
    And Verify cancellation policy details

  Scenario: Create a vehicle in the vehicle master
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_VM_01 |
    And Login into the application as "User1"
    And Enter into Vehicle master page
    And Enter the Vehicle Details
    And Get the vehicle model number

  Scenario: Capture the details of a claim
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_CL_01 |
    And Login into the application as "User1"
    And Select "Claims" menu and Enter Claim Search
    And Get the Policy Details in Bancs

  Scenario: Capture the details of a claim whose insured has no PAN
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_CL_02 |
    And Login into the application as "User1"
    And Select "Claims" menu and Enter Claim Search
    And Get the Policy Details in Bancs
